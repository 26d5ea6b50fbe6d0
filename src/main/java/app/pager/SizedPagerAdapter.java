/*
 * Feeds PageList items to a ViewPager: getItem builds a new fragment from the item at that
 * position, and instantiateItem and destroyItem keep a weak per-position reference so getPage can
 * return the fragment currently attached. As a state adapter it removes off-screen fragments and
 * keeps only their saved state, so getItem runs again when a page comes back.
 */
package app.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.lang.ref.WeakReference;

/**
 * Pager adapter that takes each page's width from its FragmentPagerItem.
 */
public class SizedPagerAdapter extends FragmentStatePagerAdapter {
  public final PageList pageList;
  /**
   * Weak references keyed by position; entries are added in instantiateItem and dropped in
   * destroyItem, so a page never shown or already destroyed has none, and the weak reference does
   * not keep a removed fragment alive.
   */
  public final SparseArrayCompat<WeakReference<Fragment>> fragmentRefs;

  public SizedPagerAdapter(FragmentManager fm, PageList pageList) {
    super(fm);
    this.pageList = pageList;
    fragmentRefs = new SparseArrayCompat<>(pageList.size());
  }

  public FragmentPagerItem getPageItem(int position) {
    return pageList.get(position);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    fragmentRefs.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    return pageList.size();
  }

  @Override
  public Fragment getItem(int position) {
    return getPageItem(position).instantiate(pageList.getContext(), position);
  }

  public Fragment getPage(int position) {
    WeakReference<Fragment> ref = fragmentRefs.get(position);
    // Null when no entry exists for the position or its fragment has already been garbage
    // collected.
    return ref != null ? ref.get() : null;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return getPageItem(position).getTitle();
  }

  @Override
  public float getPageWidth(int position) {
    return getPageItem(position).getWidth();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    final Object object = super.instantiateItem(container, position);
    if (object instanceof Fragment) {
      fragmentRefs.put(position, new WeakReference<>((Fragment) object));
    }
    return object;
  }
}
