// Stand-in for the CrystalRangeSeekbar library's change listener; the stand-in view passes Longs.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
