/*
 * Resource ids and system font family names that fill the editor's category lists.
 */
package torroria.thumbnailmaker.Utility;

import torroria.thumbnailmaker.R;

/**
 * LOGOS holds 18 references to the one STICKERS array, so every sticker category shows the same
 * items. FONTS has 14 categories of two family names each; ComponentsFragment passes these names
 * to Typeface.create.
 */
public class Constants {
    static final int[] STICKERS = {R.drawable.sticker_plain};
    /**
     * Each inner array is one background category.
     */
    public static final int[][] BACKGROUNDS = {{R.drawable.background_plain}};
    public static final int[] EFFECTS = {R.drawable.effect_plain};
    public static final int[] TEXTPATTERN = {R.drawable.pattern_plain};
    // a category each of Editor's artFunc ... trsFunc
    public static final int[][] LOGOS = {STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS,
            STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS, STICKERS};
    // a category each of Editor's arabicFontFunc ... serifFontFunc
    public static final String[][] FONTS = {
            {"sans-serif", "serif"},
            {"cursive", "casual"},
            {"cursive", "serif"},
            {"casual", "sans-serif-black"},
            {"casual", "sans-serif-smallcaps"},
            {"cursive", "sans-serif-light"},
            {"sans-serif-black", "sans-serif-condensed"},
            {"casual", "sans-serif-condensed"},
            {"sans-serif", "serif"},
            {"sans-serif-light", "sans-serif-thin"},
            {"serif", "serif-monospace"},
            {"monospace", "serif-monospace"},
            {"sans-serif", "sans-serif-medium"},
            {"serif", "serif-monospace"}};
}
