/*
 * Lists dubbing characters with avatar, name and voice name, and routes row taps to edit and
 * delete callbacks. Each bind reads one ScriptDubbingCharacterListEntity.Data. It picks the
 * Chinese or English timbre name from the system language and chooses a delete icon by whether the
 * character is in use. Taps on the delete area go through onDeleteClick, which drops the request
 * for characters in use and otherwise passes only the id. Taps elsewhere on the row pass the whole
 * entry to onEditClick. Both stay silent until setDubbingCharacterListener supplies a listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import app.util.AppUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class DubbingCharacterAdapter extends RecyclerView.Adapter<DubbingCharacterAdapter.CharacterViewHolder>  {

    public Context context;
    public List<ScriptDubbingCharacterListEntity.Data> characters;
    public DubbingCharacterListener listener;

    public DubbingCharacterAdapter(Context context, List<ScriptDubbingCharacterListEntity.Data> characters) {
        this.context = context;
        this.characters = characters;
    }

    @Override
    public int getItemCount() {
        return this.characters != null ? this.characters.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CharacterViewHolder holder, int position) {
        final ScriptDubbingCharacterListEntity.Data data = characters.get(position);

        ImageLoader.getInstance().setImageCircle(context, data.getAvatarUrl(), holder.avatarImage);
        holder.nameText.setText(data.getCharacterName());
        // Only a system language equal to "zh" shows getTimbreName; any other value, for example
        // "en", shows getTimbreEnglishName.
        holder.voiceNameText.setText(AppUtils.getSystemLanguage(context).equals("zh") ? data.getTimbreName() : data.getTimbreEnglishName());
        // In-use characters get the un_click icon, which matches onDeleteClick refusing to delete
        // them, so the icon and the tap behavior agree.
        holder.deleteImage.setBackgroundResource(data.isUsed() ? R.mipmap.icon_character_delete_un_click : R.mipmap.icon_character_delete_click);

        // Both listeners capture this row's data object, so a tap acts on the entry bound here
        // rather than re-reading the list by position.
        holder.deleteLayout.setOnClickListener(v -> onDeleteClick(data, v));
        holder.itemView.setOnClickListener(v -> onEditClick(data, v));
    }

    public final void onDeleteClick(final ScriptDubbingCharacterListEntity.Data data, View v) {
        // An in-use character returns here and never reaches onDeleteCharacterClick, even though
        // its delete area still receives taps.
        if (data.isUsed()) {
            return;
        }
        if (this.listener != null) {
            this.listener.onDeleteCharacterClick(data.getId());
        }
    }

    public final void onEditClick(final ScriptDubbingCharacterListEntity.Data data, View v) {
        if (this.listener != null) {
            this.listener.onUpdateCharacterClick(data);
        }
    }

    @NonNull
    @Override
    public CharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CharacterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dubbing_character, parent, false));
    }

    public void setDubbingCharacterListener(DubbingCharacterListener listener) {
        this.listener = listener;
    }

    public class CharacterViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarImage, deleteImage;
        public TextView nameText, voiceNameText;
        public LinearLayout deleteLayout;

        public CharacterViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.img_header);
            nameText = itemView.findViewById(R.id.tv_character_name);
            voiceNameText = itemView.findViewById(R.id.tv_voice_name);
            deleteLayout = itemView.findViewById(R.id.layout_delete);
            deleteImage = itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * Delete receives only the character id, while update receives the full entry object.
     */
    public interface DubbingCharacterListener {

        void onDeleteCharacterClick(int id);

        void onUpdateCharacterClick(final ScriptDubbingCharacterListEntity.Data data);
    }
}
