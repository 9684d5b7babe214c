// Stand-in for the PushDownAnim library's PushDownAnimList: the same settings for several views.
package com.thekhaeng.pushdownanim;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Each view gets only the scale, durations and click listener, unlike the library's list, which
 * also forwards interpolators and long-click listeners.
 */
public class PushDownAnimList {
    private final List<PushDownAnim> anims = new ArrayList<>();

    PushDownAnimList(View... views) {
        for (View view : views) {
            anims.add(PushDownAnim.setPushDownAnimTo(view));
        }
    }

    public PushDownAnimList setScale(float scale) {
        for (PushDownAnim anim : anims) {
            anim.setScale(scale);
        }
        return this;
    }

    public PushDownAnimList setDurationPush(long durationPush) {
        for (PushDownAnim anim : anims) {
            anim.setDurationPush(durationPush);
        }
        return this;
    }

    public PushDownAnimList setDurationRelease(long durationRelease) {
        for (PushDownAnim anim : anims) {
            anim.setDurationRelease(durationRelease);
        }
        return this;
    }

    public PushDownAnimList setOnClickListener(View.OnClickListener listener) {
        for (PushDownAnim anim : anims) {
            anim.setOnClickListener(listener);
        }
        return this;
    }
}
