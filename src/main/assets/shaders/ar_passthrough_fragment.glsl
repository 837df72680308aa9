#extension GL_OES_EGL_image_external : require
// The camera image, darkened so that what is drawn over it stands out.
precision mediump float;
uniform samplerExternalOES sTexture;
uniform float arDarkenFactor;
varying vec2 v_texCoord;

void main() {
  vec4 camera = texture2D(sTexture, v_texCoord);
  gl_FragColor = vec4(camera.rgb * arDarkenFactor, 1.0);
}
