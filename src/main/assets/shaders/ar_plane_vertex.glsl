// A tracked surface: its dot pattern, a spotlight around the cursor, over the camera image.
attribute vec3 a_position;
attribute vec3 a_normal;
attribute vec2 a_texCoord0;
attribute vec4 a_color;
uniform mat4 u_projViewTrans;
uniform mat4 u_worldTrans;
uniform vec4 u_diffuseUVTransform;
varying vec2 v_diffuseUV;
varying vec4 v_color;
varying vec3 v_worldPosition;
varying vec4 v_clipPosition;

void main() {
  vec4 world = u_worldTrans * vec4(a_position, 1.0);
  v_worldPosition = world.xyz;
  v_diffuseUV = u_diffuseUVTransform.xy + a_texCoord0 * u_diffuseUVTransform.zw;
  v_color = a_color;
  v_clipPosition = u_projViewTrans * world;
  gl_Position = v_clipPosition;
}
