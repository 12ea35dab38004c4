/*
 * Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerIndicator (MagicIndicator is not served
 * here). The mark drawn under the selected title (a View); it is given the titles' bounds and follows
 * the pager's scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title view, in the coordinates of the indicator. */
    void onTitleBoundsChanged(List<Rect> titleBounds);
}
