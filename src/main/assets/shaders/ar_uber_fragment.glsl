#ifdef GL_ES
precision mediump float;
#endif

#ifdef colorFlag
varying vec4 v_color;
#endif
#ifdef diffuseColorFlag
uniform vec4 u_diffuseColor;
#endif
#if defined(texCoord0Flag) && defined(diffuseTextureFlag)
uniform sampler2D u_diffuseTexture;
varying vec2 v_diffuseUV;
#endif
#ifdef blendedFlag
uniform float u_opacity;
#endif

void main() {
  vec4 color = vec4(1.0);
#ifdef colorFlag
  color *= v_color;
#endif
#ifdef diffuseColorFlag
  color *= u_diffuseColor;
#endif
#if defined(texCoord0Flag) && defined(diffuseTextureFlag)
  color *= texture2D(u_diffuseTexture, v_diffuseUV);
#endif
#ifdef blendedFlag
  color.a *= u_opacity;
#endif
  gl_FragColor = color;
}
