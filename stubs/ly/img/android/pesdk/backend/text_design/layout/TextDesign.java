// Stands in for the editor SDK's text design (ly.img.android, outside code): the base of the designs. It lays out a
// text at a width with a seed into rows with frames, which the layout then draws.
package ly.img.android.pesdk.backend.text_design.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ly.img.android.pesdk.backend.random.PseudoRandom;
import ly.img.android.pesdk.backend.random.PseudoRandomKt;
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground;
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes;
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow;
import ly.img.android.pesdk.backend.text_design.type.Words;

public abstract class TextDesign implements Parcelable {

    /** A row holds at most this many letters and spaces, unless one word is longer. */
    private static final int MAX_ROW_CHARACTERS = 16;

    /** The design's randoms, reseeded from the layout's seed in the order they were added. */
    protected final ArrayList<PseudoRandom> seedPool = new ArrayList<>();

    /** The margins around the rows, as parts of the design's width. */
    protected final RectF relativeInsets = new RectF(0.05f, 0.05f, 0.05f, 0.05f);

    /** The gap between rows, as a part of the design's width. */
    protected float relativeLineSpacing = 0.02f;

    private final String identifier;
    private final List<String> fonts;
    private final PseudoRandom pseudoRandomFont = PseudoRandomKt.alsoAddTo(new PseudoRandom(), seedPool);

    public TextDesign(String identifier, List<String> fonts) {
        this.identifier = identifier;
        this.fonts = fonts;
    }

    protected TextDesign(Parcel parcel) {
        identifier = parcel.readString();
        fonts = parcel.createStringArrayList();
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The text as the design lays it out. */
    public String modifiedText(String inputText) {
        return inputText.trim();
    }

    /** One row for each line, each with its own attributes and a font drawn from the design's fonts. */
    public List<TextDesignRow> layoutRows(ArrayList<Words> lines, float chunkWidth) {
        ArrayList<TextDesignRow> rows = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            TextDesignAttributes attributes = new TextDesignAttributes(pseudoRandomFont.pickNext(fonts));
            TextDesignRow row = randomLayoutRow(lines.get(i), i, chunkWidth, attributes);
            row.layout();
            rows.add(row);
        }
        return rows;
    }

    /**
     * @param index the line's number.
     * @param width the width of the rows: the design's width less its side insets.
     */
    public abstract TextDesignRow randomLayoutRow(Words words, int index, float width, TextDesignAttributes attributes);

    /** Lays out the text at the width; the same text, width and seed always give the same layout. */
    public Layout layout(String text, float width, long seed) {
        Random seeds = new Random(seed);
        for (PseudoRandom random : seedPool) {
            random.setSeed(seeds.nextLong());
        }
        float chunkWidth = width * (1 - relativeInsets.left - relativeInsets.right);
        Layout layout = new Layout(seed, layoutRows(lines(modifiedText(text)), chunkWidth), width);
        placeRows(layout);
        return layout;
    }

    /** Stacks the rows below the top inset, each aligned between the side insets, and sets the frames' heights. */
    protected void placeRows(Layout layout) {
        float width = layout.frame.width();
        float left = relativeInsets.left * width;
        float chunkWidth = width * (1 - relativeInsets.left - relativeInsets.right);
        float gap = relativeLineSpacing * width;
        float y = relativeInsets.top * width;
        layout.contentFrame.set(left, y, left + chunkWidth, y);
        for (TextDesignRow row : layout.rows) {
            TextDesignRow.Size size = row.getSize();
            float free = chunkWidth - size.getWidth();
            Paint.Align alignment = row.getAlignment();
            float x = left + (alignment == Paint.Align.LEFT ? 0 : alignment == Paint.Align.RIGHT ? free : free / 2);
            row.getFrame().set(x, y, x + size.getWidth(), y + size.getHeight());
            layout.contentFrame.bottom = y + size.getHeight();
            y += size.getHeight() + gap;
        }
        layout.frame.bottom = layout.contentFrame.bottom + relativeInsets.bottom * width;
    }

    /** Splits the text into lines at line breaks, and where a line would get longer than MAX_ROW_CHARACTERS. */
    private static ArrayList<Words> lines(String text) {
        ArrayList<Words> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            Words line = null;
            int length = 0;
            for (String word : paragraph.trim().split("\\s+")) {
                if (word.isEmpty()) {
                    continue;
                }
                if (line == null || length + 1 + word.length() > MAX_ROW_CHARACTERS) {
                    line = new Words();
                    lines.add(line);
                    length = word.length();
                } else {
                    length += 1 + word.length();
                }
                line.add(word);
            }
        }
        return lines;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && identifier.equals(((TextDesign) other).identifier) && fonts.equals(((TextDesign) other).fonts);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode() * 31 + fonts.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeStringList(fonts);
    }

    /** A laid out text, in design units: the design's width is the width it was laid out at. */
    public static class Layout {
        public final long seed;
        public final List<TextDesignRow> rows;

        /** The whole design, from 0, 0. */
        public final RectF frame;

        /** The part of the frame that the rows take. */
        public final RectF contentFrame = new RectF();

        /** Drawn behind the rows, if set. */
        public TextDesignBackground background;

        Layout(long seed, List<TextDesignRow> rows, float width) {
            this.seed = seed;
            this.rows = rows;
            this.frame = new RectF(0, 0, width, 0);
        }

        /** Draws the background and the rows in the paint's colour. */
        public void draw(Canvas canvas, Paint paint) {
            if (background != null) {
                background.draw(canvas, frame, contentFrame, paint, seed);
            }
            for (TextDesignRow row : rows) {
                int count = canvas.save();
                canvas.translate(row.getFrame().left, row.getFrame().top);
                row.draw(canvas, paint);
                canvas.restoreToCount(count);
            }
        }
    }
}
