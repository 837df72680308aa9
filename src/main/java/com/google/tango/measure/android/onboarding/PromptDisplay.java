package com.google.tango.measure.android.onboarding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.auto.value.AutoValue;
import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.ui.UiComponent;

import java.util.ArrayDeque;

import javax.inject.Inject;

/**
 * Presents prompts built of animations and text. Prompts are held in a LIFO structure so that the
 * most recently requested prompt is shown first.
 */
@ActivityScope
public final class PromptDisplay extends UiComponent {

  /** Parameters used for a prompt */
  @AutoValue
  abstract static class Prompt {
    abstract @DrawableRes int getAnimationId();

    abstract @StringRes int getStringId();
  }

  /**
   * AutoValue gives equality on both ids, so deque lookups match any prompt with the same ids, not
   * just the same instance.
   */
  static Prompt makePrompt(@DrawableRes int animationId, @StringRes int stringId) {
    return new AutoValue_PromptDisplay_Prompt(animationId, stringId);
  }

  static Prompt makeImagePrompt(@DrawableRes int animationId) {
    // A string id of 0 means no text; displayPromptContents hides the text view for it.
    return makePrompt(animationId, 0);
  }

  private final RequestManager glideRequestManager;
  /**
   * The head of the deque is the displayed prompt; each prompt appears in it at most once. All
   * access is synchronized on this PromptDisplay.
   */
  private final ArrayDeque<Prompt> prompts = new ArrayDeque<>();

  /** Parent for the prompt contents */
  private ConstraintLayout constraintLayout;
  /** Contents displayed */
  private View display;

  @Inject
  PromptDisplay(AppCompatActivity activity, RequestManager glideRequestManager) {
    super(activity);
    this.glideRequestManager = glideRequestManager;
  }


  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    constraintLayout = (ConstraintLayout) requireViewById(R.id.constraint_layout);
    // Inflated without attaching, so the view joins the layout only when the first prompt is
    // shown.
    display = LayoutInflater.from(constraintLayout.getContext()).inflate(R.layout.prompt_display, constraintLayout, false);
  }

  /**
   * Request a prompt to be displayed. Does nothing if the prompt is already requested; otherwise
   * the prompt becomes the displayed one.
   */
  synchronized void showPrompt(Prompt prompt) {
    // A repeated request leaves the order unchanged; an older prompt asked for again does not move
    // to the front.
    if (prompts.contains(prompt)) {
      return;
    }
    // Attach the prompt view if nothing is displayed yet
    if (prompts.isEmpty() && display.getParent() == null) {
      // The transition must begin before addView so the insertion is animated.
      TransitionManager.beginDelayedTransition(constraintLayout);
      constraintLayout.addView(display);
    }
    displayPromptContents(prompt);
    // Pushed to the front so it becomes the head that isShowingPrompt and removePrompt treat as
    // displayed.
    prompts.addFirst(prompt);
  }

  synchronized boolean isShowingPrompt(Prompt prompt) {
    if (prompts.isEmpty()) {
      return false;
    }
    Prompt current = prompts.peekFirst();
    return current.equals(prompt);
  }

  /**
   * Remove a requested prompt. Does nothing if the prompt is not requested. If the prompt is the
   * displayed one, the next most recent prompt is shown.
   */
  synchronized void removePrompt(Prompt prompt) {
    if (!prompts.contains(prompt)) {
      return;
    }
    Prompt first = prompts.peekFirst();
    if (first == null) {
      return;
    }
    // Only removing the head changes what is on screen; any other prompt is just dropped from the
    // deque.
    if (first.equals(prompt)) {
      removeCurrentPrompt();
    } else {
      prompts.remove(prompt);
    }
  }

  /**
   * Remove currently shown prompt and show the next most recent prompt, or remove the view if
   * there is none.
   */
  private void removeCurrentPrompt() {
    // Callers must ensure the deque is non-empty; removeFirst throws otherwise.
    prompts.removeFirst();
    if (prompts.isEmpty()) {
      TransitionManager.beginDelayedTransition(constraintLayout);
      constraintLayout.removeView(display);
    } else {
      Prompt storedPrompt = prompts.peekFirst();
      displayPromptContents(storedPrompt);
    }
  }

  /** Show the prompt's animation and text in the display. */
  private void displayPromptContents(Prompt prompt) {
    // Loading into the same image view replaces the previous prompt's animation.
    glideRequestManager
        .load(prompt.getAnimationId())
        .into((ImageView) display.findViewById(R.id.prompt_animation));
    TextView cardView = (TextView) display.findViewById(R.id.prompt_text);

    int stringId = prompt.getStringId();
    if (stringId != 0) {
      cardView.setText(stringId);
      cardView.setVisibility(View.VISIBLE);
    } else {
      cardView.setVisibility(View.GONE);
    }
  }
}
