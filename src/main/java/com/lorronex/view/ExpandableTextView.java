package com.lorronex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A block of HTML text that is shown collapsed to a few lines, with a "全文" toggle under it when
 * the text is longer; the toggle expands the whole text and then reads "收起" to collapse it again.
 * <p>
 * The text is set with {@link #setText(String, View.OnClickListener, HtmlClickLister)}: the string
 * is read as HTML (line breaks in it are kept), every link in it calls the HtmlClickLister with the
 * link's href, and a tap on the rest of the text calls the click listener. Each setText starts
 * collapsed again, so a recycled list row never keeps the state of an earlier item.
 * <p>
 * The inner views are built in code. From the layout it reads only the framework attributes
 * android:textSize, android:textColor, android:maxLines (lines shown while collapsed, 4 when not
 * given) and android:lineSpacingExtra, and applies them to the text.
 */
public class ExpandableTextView extends android.widget.LinearLayout {

    /**
     * Told when a link inside the HTML text is tapped. The argument is the link's href, for the
     * friend circle the uuid of a topic.
     */
    public interface HtmlClickLister {
        void onClick(String content);
    }

    private static final int DEFAULT_COLLAPSED_LINES = 4;
    private static final String TEXT_EXPAND = "全文";
    private static final String TEXT_COLLAPSE = "收起";
    private static final int LINK_COLOR = Color.parseColor("#3F7BD1");

    /** Attributes read from the layout; android.R.attr ids in ascending order, as TypedArray needs. */
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.maxLines,
            android.R.attr.lineSpacingExtra
    };

    private TextView contentView;
    private TextView toggleView;
    private int collapsedLines = DEFAULT_COLLAPSED_LINES;
    private boolean expanded = false;
    /** Set when the text changed, so the next measure decides again whether the toggle shows. */
    private boolean relayout = true;
    /** Set by a link tap, so the click on the text that follows it is not passed on as well. */
    private boolean linkClicked = false;

    public ExpandableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        contentView = new TextView(context);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setLinkTextColor(LINK_COLOR);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.parseColor("#333333"));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleView = new TextView(context);
        toggleView.setText(TEXT_EXPAND);
        toggleView.setTextColor(LINK_COLOR);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        toggleView.setPadding(0, padding, padding * 2, padding);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            try {
                if (a.hasValue(0)) {
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
                }
                if (a.hasValue(1)) {
                    ColorStateList colors = a.getColorStateList(1);
                    if (colors != null) {
                        contentView.setTextColor(colors);
                    }
                }
                int maxLines = a.getInt(2, DEFAULT_COLLAPSED_LINES);
                if (maxLines > 0) {
                    collapsedLines = maxLines;
                }
                if (a.hasValue(3)) {
                    contentView.setLineSpacing(a.getDimensionPixelSize(3, 0), 1f);
                }
            } finally {
                a.recycle();
            }
        }
        contentView.setMaxLines(collapsedLines);
    }

    /**
     * Shows html collapsed. A null html shows an empty text. clickListener, when not null, is
     * called with this view for a tap on the text outside any link; htmlClickLister, when not null,
     * is called with the href of a tapped link.
     */
    public void setText(String html, final View.OnClickListener clickListener, final HtmlClickLister htmlClickLister) {
        Spanned spanned = fromHtml(html == null ? "" : html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Html turns the last <br> or block end into a trailing line break; it would only add an
        // empty line.
        while (builder.length() > 0 && Character.isWhitespace(builder.charAt(builder.length() - 1))) {
            builder.delete(builder.length() - 1, builder.length());
        }
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            final String url = urlSpan.getURL();
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            builder.removeSpan(urlSpan);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    linkClicked = true;
                    if (htmlClickLister != null) {
                        htmlClickLister.onClick(url);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        linkClicked = false;
        if (urlSpans.length > 0) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setMovementMethod(null);
        }
        contentView.setText(builder);
        if (clickListener != null) {
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A link tap also ends as a click on the text; only the link should react.
                    if (linkClicked) {
                        linkClicked = false;
                        return;
                    }
                    clickListener.onClick(ExpandableTextView.this);
                }
            });
        } else {
            contentView.setOnClickListener(null);
            contentView.setClickable(urlSpans.length > 0);
        }
        contentView.setFocusable(false);

        expanded = false;
        relayout = true;
        applyState();
    }

    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String html) {
        // Plain line breaks would be folded into spaces by the HTML parser.
        String source = html.replace("\r\n", "\n").replace("\n", "<br>");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    private void applyState() {
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        toggleView.setText(expanded ? TEXT_COLLAPSE : TEXT_EXPAND);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measure the whole text once to learn whether it needs more than the collapsed lines.
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView.getLineCount() <= collapsedLines) {
            return;
        }
        toggleView.setVisibility(VISIBLE);
        toggleView.setText(expanded ? TEXT_COLLAPSE : TEXT_EXPAND);
        if (!expanded) {
            contentView.setMaxLines(collapsedLines);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
