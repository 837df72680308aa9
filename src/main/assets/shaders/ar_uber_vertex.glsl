// Default shader of the gadget models; DefaultShader.createPrefix defines the *Flag macros.
attribute vec3 a_position;
uniform mat4 u_projViewTrans;
uniform mat4 u_worldTrans;

#ifdef colorFlag
attribute vec4 a_color;
varying vec4 v_color;
#endif

#if defined(texCoord0Flag) && defined(diffuseTextureFlag)
attribute vec2 a_texCoord0;
uniform vec4 u_diffuseUVTransform;
varying vec2 v_diffuseUV;
#endif

void main() {
#ifdef colorFlag
  v_color = a_color;
#endif
#if defined(texCoord0Flag) && defined(diffuseTextureFlag)
  v_diffuseUV = u_diffuseUVTransform.xy + a_texCoord0 * u_diffuseUVTransform.zw;
#endif
  gl_Position = u_projViewTrans * u_worldTrans * vec4(a_position, 1.0);
}
