package com.google.tango.measure.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.model.Animation;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodeAnimation;

/** Utilities for working with animations. */
public final class Animations {

  private Animations() {
    // Throwing also stops instantiation through reflection.
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Copies an animation onto the model instance. This is useful to, for example, display multiple
   * instances of the same animated model. The new {@link Animation} that is used is returned so it
   * can be looked up via {@link ModelInstance#getAnimation} later.
   */
  public static Animation copyOnto(Animation animation, ModelInstance modelInstance) {
    // The copy retargets each node animation onto the instance's own nodes.
    Animation animationCopy = new Animation();
    animationCopy.id = animation.id;
    animationCopy.duration = animation.duration;
    for (NodeAnimation nodeAnimation : animation.nodeAnimations) {
      if (GdxArrays.isBlank(nodeAnimation.translation)
          && GdxArrays.isBlank(nodeAnimation.rotation)
          && GdxArrays.isBlank(nodeAnimation.scaling)) {
        continue; // Animation has no keyframes in any category.
      }
      // Nodes are looked up by id, because the source animation points at another model's nodes.
      // The copy must drive this instance's own nodes.
      Node node = modelInstance.getNode(nodeAnimation.node.id);
      // A missing node is logged and skipped, not treated as fatal. The copy then animates fewer
      // nodes.
      if (node == null) {
        Gdx.app.error("Animations",
            "Missing node `" + nodeAnimation.node.id + "` while copying animation " + animation.id);
        continue;
      }

      NodeAnimation nodeAnimationCopy = new NodeAnimation();

      nodeAnimationCopy.node = node;
      // The keyframe arrays are shared by reference with the source. Changing them affects both
      // animations.
      nodeAnimationCopy.translation = nodeAnimation.translation;
      nodeAnimationCopy.rotation = nodeAnimation.rotation;
      nodeAnimationCopy.scaling = nodeAnimation.scaling;

      animationCopy.nodeAnimations.add(nodeAnimationCopy);
    }
    // Only attach the copy when it animates at least one node.
    if (animationCopy.nodeAnimations.size > 0) {
      modelInstance.animations.add(animationCopy);
    }
    // The copy is returned even when it was not attached. Callers can check nodeAnimations.size.
    return animationCopy;
  }
}
