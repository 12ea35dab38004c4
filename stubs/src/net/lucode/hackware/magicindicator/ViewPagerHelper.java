/*
 * Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.ViewPagerHelper (MagicIndicator is
 * not served here). Binds a MagicIndicator to a ViewPager: the pager's scrolling and page changes move
 * the indicator's selection. (Taps on titles turn the page through the title's own click listener.)
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Unlike MagicIndicator, this stub selects the pager's current page at once.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
