/*
 * Shows two history lists, video then audio, as pages of a view pager tied to a tab strip.
 * initData builds both HistorySubFragment instances, fills parallel title and fragment lists
 * indexed by page position, and installs an adapter that reads those lists. The pager may hand
 * back pages restored from saved state, so instantiateItem writes the fragment it actually got
 * into the list and into the two typed fields. onHiddenChanged uses those fields to make both live
 * pages reload when this fragment becomes visible again.
 */
package app.home;

import app.ui.BaseFragment;
import app.ui.binding.FragmentHistoryHomeBinding;

import app.ui.history.HistorySubFragment;

import app.network.ApiRouter;
import app.network.DataModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalverex.ai.AppResources;

import java.util.ArrayList;
import java.util.List;

public class HistoryHomeFragment extends BaseFragment<FragmentHistoryHomeBinding, DataModel> {
    /**
     * Page titles. Entry i labels fragments.get(i), so both lists must be filled in the same
     * order.
     */
    public List<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * These fields hold whichever instance the pager last attached for each position.
     * instantiateItem replaces them, so they can differ from the objects created in initData.
     */
    public HistorySubFragment audioFragment;
    public HistorySubFragment videoFragment;

    public static HistoryHomeFragment newInstance() {
        HistoryHomeFragment fragment = new HistoryHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentHistoryHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHistoryHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // Video is added to the lists first, so it becomes page 0. instantiateItem relies on that
        // order when it treats position 0 as the video page.
        videoFragment = HistorySubFragment.newInstance("video");
        audioFragment = HistorySubFragment.newInstance("audio");
        // 创建Fragment列表
        tabTitles.add(getString(AppResources.string.video_files));
        tabTitles.add(getString(AppResources.string.audio_files));
        fragments.add(videoFragment);
        fragments.add(audioFragment);

        // 设置适配器
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // super.instantiateItem can return a fragment re-created from saved state instead
                // of the result of getItem. Storing it back keeps the list and the typed fields
                // pointing at the attached page.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                // Any position other than 0 is taken as the audio page. With exactly two pages,
                // this covers both.
                if (position == 0) {
                    videoFragment = (HistorySubFragment) fragment;
                } else {
                    audioFragment = (HistorySubFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // The count follows the fragment list, which is 2 after initData.
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });

        // 关联ViewPager
        binding.tabLayout.setViewPager(binding.viewPager);
    }



    @Override
    public String getPageName() {
        return "HistoryHomeFragment";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both pages reload each time this fragment is shown. This relies on initData having
        // already set both fields.
        if (!hidden) {
            audioFragment.loadTaskFirstDate();
            videoFragment.loadTaskFirstDate();
        }
    }
}
