/*
 * Shows voice-library use-case labels as cards with a rounded image and a localized title, and
 * opens the voice library explore screen for a tapped label. Each tap also sends an analytics
 * event carrying the label's English name. The held Activity is used for image loading, for
 * inflating rows and for launching the explore screen.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.LogAgentUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.activity.voice.VoiceLibraryExploreActivity;
import com.jalverex.ai.entity.TimbreLibraryLabelEntity;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class VoiceUseCaseAdapter extends RecyclerView.Adapter<VoiceUseCaseAdapter.VoiceUseCaseViewHolder> {
    private List<TimbreLibraryLabelEntity.Data.Labels> labelList;
    private Activity mActivity;

    public VoiceUseCaseAdapter(Activity mActivity, List<TimbreLibraryLabelEntity.Data.Labels> labelList) {
        this.mActivity = mActivity;
        this.labelList = labelList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return labelList != null ? labelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceUseCaseViewHolder holder, int position) {
        TimbreLibraryLabelEntity.Data.Labels labelEntity = labelList.get(position);
        // The image from getAppLabelUrl is loaded with a corner radius of 12 into the header view.
        ImageLoader.getInstance().setImageCustomRoundedCorners(mActivity, labelEntity.getAppLabelUrl(), 12, holder.headerImage);

        // The title uses the label name when the system language is "zh" and the English name
        // otherwise.
        holder.titleText.setText(AppUtils.getSystemLanguage(mActivity).equals("zh") ? labelEntity.getLabelName() : labelEntity.getLabelEnglishName());

        holder.itemView.setOnClickListener(v -> openVoiceLibrary(labelEntity, v));
    }

    /**
     * The screen launch is requested first and the event is sent afterwards, both on the same tap.
     */
    private void openVoiceLibrary(TimbreLibraryLabelEntity.Data.Labels labelEntity, View view) {
        VoiceLibraryExploreActivity.newInstance(mActivity, labelEntity, false);
        //事件上报
        HashMap map = new HashMap<>();
        // The category key always uses the English name, so events group the same way whatever the
        // display language.
        map.put("category_key", labelEntity.getLabelEnglishName());
        // The event goes out with the source "voice_library_home" and the action "click".
        LogAgentUtils.INSTANCE.sendLogAgent("voice_library_home", "click", map);
    }

    @NonNull
    @Override
    public VoiceUseCaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_voice_library_use_case, parent, false);
        return new VoiceUseCaseViewHolder(view);
    }

    public class VoiceUseCaseViewHolder extends RecyclerView.ViewHolder {
        private ImageView headerImage;
        private TextView titleText, hotText;

        public VoiceUseCaseViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_header);
            titleText = itemView.findViewById(R.id.tv_title);
            hotText = itemView.findViewById(R.id.tv_hot);
        }
    }
}
