/*
 * Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerTitleView (MagicIndicator is not served
 * here). A tab title (a View) told when it becomes selected or not, and how far a scroll has moved
 * towards or away from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** fraction 0..1: how far the pager has moved away from this title. */
    void onLeave(int index, int totalCount, float fraction);

    /** fraction 0..1: how far the pager has moved towards this title. */
    void onEnter(int index, int totalCount, float fraction);
}
