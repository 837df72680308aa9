// Full-screen quad in clip space, with the camera image coordinates of each corner.
attribute vec2 vPosition;
attribute vec2 vTexCoord;
varying vec2 v_texCoord;

void main() {
  v_texCoord = vTexCoord;
  gl_Position = vec4(vPosition, 0.0, 1.0);
}
