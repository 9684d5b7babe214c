// Stand-in for the PushDownAnim library: sets a view's click listener and scales the view down
// while it is pressed, back up on release.
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;

/**
 * Only the scale, the two durations and a click listener can be set here, unlike the library,
 * which also takes interpolators and a long-click listener.
 */
public class PushDownAnim {
    private final View view;
    private float scale = 0.9f;
    private long durationPush = 50L;
    private long durationRelease = 100L;

    private PushDownAnim(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(scale).scaleY(scale).setDuration(durationPush);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(durationRelease);
                        break;
                    default:
                        break;
                }
                // Not consumed, so the view still gets its click.
                return false;
            }
        });
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    public static PushDownAnimList setPushDownAnimTo(View... views) {
        return new PushDownAnimList(views);
    }

    public PushDownAnim setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long durationPush) {
        this.durationPush = durationPush;
        return this;
    }

    public PushDownAnim setDurationRelease(long durationRelease) {
        this.durationRelease = durationRelease;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
