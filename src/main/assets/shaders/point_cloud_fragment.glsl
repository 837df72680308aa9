#ifdef GL_ES
precision mediump float;
#endif
uniform float u_opacity;
varying vec4 v_color;

void main() {
  // Additive blending: the material's opacity fades the whole cloud in and out.
  gl_FragColor = vec4(v_color.rgb * v_color.a * u_opacity, 1.0);
}
