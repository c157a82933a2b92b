/*
 * Holds the views of one language row. Each view is found once by id in the constructor, so
 * binding can set the title, tint the flag, toggle the done mark and divider, and color the
 * background without repeated lookups.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView flagImage;
    public final ImageView doneImage;
    public final View lineView;
    public final LinearLayout itemContainer;

    public LanguageViewHolder(View view) {
        super(view);
        View txtLanguageTitle = view.findViewById(R.id.txtLanguageTitle);
        this.title = (TextView) txtLanguageTitle;
        View imLangLogo = view.findViewById(R.id.imLangLogo);
        this.flagImage = (ImageView) imLangLogo;
        View imgDone = view.findViewById(R.id.imgDone);
        this.doneImage = (ImageView) imgDone;
        View viewLineLanguage = view.findViewById(R.id.viewLineLanguage);
        this.lineView = viewLineLanguage;
        View llLanguageMain = view.findViewById(R.id.llLanguageMain);
        // The casts require llLanguageMain to be a LinearLayout and the image ids to be
        // ImageViews; an id absent from the view leaves its field null.
        this.itemContainer = (LinearLayout) llLanguageMain;
    }
}
