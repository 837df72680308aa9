#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform sampler2D u_diffuseTexture;
uniform vec4 u_diffuseColor;
uniform float u_opacity;
uniform samplerExternalOES u_arTexture;
uniform mat3 u_arTextureTransform;
uniform float u_arDarkenFactor;
uniform float u_dotSize;
uniform float u_spotlightRadius;
uniform vec3 u_cursorPosition;
varying vec2 v_diffuseUV;
varying vec4 v_color;
varying vec3 v_worldPosition;
varying vec4 v_clipPosition;

void main() {
  // Display coordinates run from the top left corner; the transform takes them into the image.
  vec2 ndc = v_clipPosition.xy / v_clipPosition.w;
  vec3 displayUv = vec3(0.5 + 0.5 * ndc.x, 0.5 - 0.5 * ndc.y, 1.0);
  vec3 camera = texture2D(u_arTexture, (u_arTextureTransform * displayUv).xy).rgb * u_arDarkenFactor;

  vec4 tint = u_diffuseColor * v_color;
  float dots = texture2D(u_diffuseTexture, v_diffuseUV).a * smoothstep(0.0, 0.1, u_dotSize);
  float spotlight = u_spotlightRadius > 0.0
      ? 1.0 - smoothstep(0.0, u_spotlightRadius, distance(v_worldPosition, u_cursorPosition))
      : 0.0;
  float amount = max(dots, 0.5 * spotlight) * tint.a;
  gl_FragColor = vec4(mix(camera, tint.rgb, amount), u_opacity);
}
