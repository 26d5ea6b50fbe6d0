/*
 * Ordered list of tab pages built fluently: with creates a Builder around a new PageList, each add
 * appends one FragmentPagerItem and returns the builder for chaining, and create hands back that
 * same list for the adapters to read by position.
 */
package app.pager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.StringRes;

import com.ogaclejapan.smarttablayout.utils.PagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

public class PageList extends PagerItems<FragmentPagerItem> {
  public PageList(Context context) {
    super(context);
  }

  public static Builder with(Context context) {
    return new Builder(context);
  }

  public static class Builder {
    public final PageList pageList;

    public Builder(Context context) {
      this.pageList = new PageList(context);
    }

    public Builder add(@StringRes int title, Class<? extends Fragment> fragment) {
      // Resource titles are turned into text at add time using the list's context, so the stored
      // title does not follow later locale changes.
      return add(FragmentPagerItem.of(pageList.getContext().getString(title), fragment));
    }

    public PageList create() {
      // Returns the live list, not a copy, so adds made through the builder afterwards still
      // change it.
      return pageList;
    }

    public Builder add(@StringRes int title, Class<? extends Fragment> fragment, Bundle argument) {
      return add(FragmentPagerItem.of(pageList.getContext().getString(title), fragment, argument));
    }

    /**
     * width is stored on the item and returned by SizedPagerAdapter.getPageWidth as a fraction of
     * the pager's width, e.g. 0.5f lets two pages share the screen.
     */
    public Builder add(@StringRes int title, float width, Class<? extends Fragment> fragment) {
      return add(FragmentPagerItem.of(pageList.getContext().getString(title), width, fragment));
    }

    public Builder add(@StringRes int title, float width, Class<? extends Fragment> fragment, Bundle arguments) {
      return add(FragmentPagerItem.of(pageList.getContext().getString(title), width, fragment, arguments));
    }

    public Builder add(CharSequence title, Class<? extends Fragment> fragment) {
      return add(FragmentPagerItem.of(title, fragment));
    }

    public Builder add(CharSequence title, Class<? extends Fragment> fragment, Bundle arguments) {
      return add(FragmentPagerItem.of(title, fragment, arguments));
    }

    public Builder add(FragmentPagerItem pageItem) {
      pageList.add(pageItem);
      return this;
    }
  }
}
