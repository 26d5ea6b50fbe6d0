/*
 * Hosts two pages, video translation then lip sync, in a view pager linked to a tab strip, all
 * built in initData. The title and fragment lists are filled in matching order and read by
 * position from the adapter. The lipSyncFragment field keeps a direct handle so that hiding this
 * fragment can stop the lip-sync page's media player along with every Jzvd video player.
 */
package app.home;

import app.ui.BaseFragment;
import app.ui.binding.VideoHomeBinding;

import app.network.ApiRouter;
import app.network.DataModel;

import app.talsalia.LipSyncSubFragment;
import app.talsalia.VideoTranslateFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.jzvd.Jzvd;

import com.jalverex.ai.AppResources;

import java.util.ArrayList;
import java.util.List;

public class VideoHomeFragment extends BaseFragment<VideoHomeBinding, DataModel> {
    public List<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set in initData and used by onHiddenChanged, which relies on initData having run first.
     */
    public LipSyncSubFragment lipSyncFragment;

    public static VideoHomeFragment newInstance() {
        VideoHomeFragment fragment = new VideoHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VideoHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VideoHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        lipSyncFragment = LipSyncSubFragment.newInstance();
        // Titles are added before the fragments but in the same order, so title 0 labels the
        // translation page and title 1 labels the lip-sync page.
        tabTitles.add(getString(AppResources.string.video_translation));
        tabTitles.add(getString(AppResources.string.lip_sync_video));

        // 创建Fragment列表
        fragments.add(VideoTranslateFragment.newInstance());
        fragments.add(lipSyncFragment);

        // 设置适配器
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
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
        return "VideoHomeFragment";
    }

    @Override
    public DataModel setModel() {
        return new ApiRouter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String type, Object data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Releases every Jzvd player, not only those in this fragment's pages, then stops the
            // lip-sync page's own player.
            Jzvd.releaseAllVideos();
            lipSyncFragment.stopMediaPlayer();
        }
    }
}
