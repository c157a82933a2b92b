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

    /**
     * Looks up the row's views once so binding does not search the layout again; a view of another
     * type under one of these ids fails the cast.
     */
    public LanguageViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.txtLanguageTitle);
        this.title = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.imLangLogo);
        this.flagImage = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.imgDone);
        this.doneImage = (ImageView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.viewLineLanguage);
        this.lineView = viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.llLanguageMain);
        this.itemContainer = (LinearLayout) viewFindViewById5;
    }
}
