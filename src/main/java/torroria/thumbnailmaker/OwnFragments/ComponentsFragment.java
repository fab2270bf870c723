/*
 * Drives one horizontal list that shows a single category at a time. Each set method goes through
 * showItems, which stores the kind and either image ids or font names, then attaches this adapter.
 * The view holder and count methods read those stored fields. A tap calls onItemPicked, which acts
 * by kind on the sticker canvas, the effect view or the listener. The constructor decides which of
 * the canvas and the effect view exists, so only the kinds using that target can be picked.
 */
package torroria.thumbnailmaker.OwnFragments;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import torroria.thumbnailmaker.AppInterface.OnItemChangeListener;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.TextSticker;

// fills a panel's RecyclerView with the items of a category and acts on the one picked
public class ComponentsFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values for kind; onItemPicked switches on them to decide what a tap does.
     */
    static final int BACKS = 0, EFFECTS = 1, TEXT_EFFECTS = 2, STICKERS = 3, FONTS = 4;
    Context mContext;
    RecyclerView recyclerView;
    StickerLayout stickerLayout;
    ImageView effectView;
    OnItemChangeListener onItemChangeListener;
    /**
     * showItems replaces kind, images and fonts together. Its callers always leave exactly one of
     * images and fonts null, and that choice decides the row view type and the item count.
     */
    int kind;
    int[] images;
    String[] fonts;

    public ComponentsFragment(Context mContext, RecyclerView recyclerView, StickerLayout stickerLayout) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.stickerLayout = stickerLayout;
    }

    public ComponentsFragment(Context mContext, RecyclerView recyclerView, ImageView effectView) {
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.effectView = effectView;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public void setBacksRecycleView(int[] backs, int backCat) {
        showItems(BACKS, backs, null);
    }

    public void setEffectsRecycleView(int[] effects) {
        showItems(EFFECTS, effects, null);
    }

    public void setTextEffectRecycleView(int[] textPatterns) {
        showItems(TEXT_EFFECTS, textPatterns, null);
    }

    public void setStickerRecycleView(int[] stickers, int stickCat) {
        showItems(STICKERS, stickers, null);
    }

    public void setFontsRecycleView(String[] fonts, int fontCat) {
        showItems(FONTS, null, fonts);
    }

    void showItems(int kind, int[] images, String[] fonts) {
        this.kind = kind;
        this.images = images;
        this.fonts = fonts;
        // Setting the adapter again makes the list drop its current rows and bind the newly stored
        // data.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    void onItemPicked(int position) {
        switch (kind) {
            case BACKS:
                stickerLayout.setBackgroundResource(images[position]);
                break;
            case EFFECTS:
                effectView.setImageResource(images[position]);
                // After a new effect image is set, the listener is told to apply the opacity to
                // it.
                onItemChangeListener.onEffectOpacityChanged();
                break;
            case TEXT_EFFECTS:
                onItemChangeListener.onTextEffectChanged(BitmapFactory.decodeResource(mContext.getResources(), images[position]));
                break;
            case STICKERS:
                // Decoded at the resource's own size. The canvas adds it and makes it the current
                // sticker.
                stickerLayout.addImageSticker(BitmapFactory.decodeResource(mContext.getResources(), images[position]));
                break;
            // A font applies only when the current sticker is a TextSticker; otherwise the tap
            // does nothing. Typeface.create takes a family name such as "serif" and returns the
            // matching system typeface.
            case FONTS:
                Sticker sticker = stickerLayout.getCurrentSticker();
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTypeface(Typeface.create(fonts[position], Typeface.NORMAL));
                    stickerLayout.replace(sticker);
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type of row view follows the current data, since getItemViewType is not overridden.
        // Font lists get TextViews showing the family name; all other kinds get ImageViews.
        View item = fonts == null ? new ImageView(mContext) : new TextView(mContext);
        // 64 dp in pixels, for example 128 px at density 2.0. Image rows are that size square;
        // font rows are that tall and as wide as their text.
        int size = (int) (64 * mContext.getResources().getDisplayMetrics().density);
        item.setLayoutParams(new RecyclerView.LayoutParams(fonts == null ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (fonts == null) {
            ((ImageView) holder.itemView).setImageResource(images[position]);
        } else {
            ((TextView) holder.itemView).setText(fonts[position]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time rather than at bind time, so it
                // follows rows that have moved since binding.
                onItemPicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts == null ? images.length : fonts.length;
    }
}
