/*
 * RecyclerView adapter for a chat list. getItemViewType sends user messages to the sender layout
 * with plain text and all others to the receiver layout, where the text is rendered from markdown
 * and terms written as $term$ become clickable. onCreateViewHolder inflates the matching holder
 * and onBindViewHolder binds the message at that position. Taps and long presses go back through
 * the Callback given to the constructor. Each receiver bind writes its rendered plain text to the
 * shared textContent field, which its long-press handler reads just after.
 */
package com.talrira.pdm.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrira.pdm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import timeutil.TimeFormatter;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is kept, not a copy; the adapter reads it by position, so changes
     * show only after the caller notifies the adapter.
     */
    private final List<Message> messages;
    private final Context context;
    private static final int VIEW_TYPE_SENDER = 1;
    private static final int VIEW_TYPE_RECEIVER = 2;
    /**
     * Plain text of the most recently rendered receiver message; shared by all receiver holders
     * and overwritten on each receiver bind.
     */
    private String textContent;
    /**
     * Read directly by ChatAdapter$ReceiverViewHolder$showDiagnosisContent$1, which sits in the
     * same package.
     */
    final Callback callback;

    public interface Callback {
        /**
         * Receives the text to share after a long press on a receiver message.
         */
        void shareButtonClick(String conversation);
        /**
         * Receives a term that was written between dollar signs when its span is tapped.
         */
        void handleTermClick(String term);
    }

    public ChatAdapter(List<Message> list, Context context, Callback callback) {
        this.messages = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = this.messages.get(position);
        // Any message not from the user, such as a reply, gets the receiver layout.
        return message.isUser() ? VIEW_TYPE_SENDER  : VIEW_TYPE_RECEIVER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SENDER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_message_sender, parent, false);
                return new SenderViewHolder(view);
            }
            case VIEW_TYPE_RECEIVER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_message_receiver, parent, false);
                return new ReceiverViewHolder(view);
            }
            default:
                // Only reached for a value getItemViewType never returns.
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = this.messages.get(position);
        // The holder type follows the view type, so each message binds to the holder built for it.
        if (holder instanceof SenderViewHolder) {
            ((SenderViewHolder) holder).bind(message);
        } else if (holder instanceof ReceiverViewHolder) {
            ((ReceiverViewHolder) holder).bind(message);
        }
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    public final class SenderViewHolder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        private final TextView textDateTime;

        public SenderViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.senderMessageText);
            this.messageText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.textDateTime);
            this.textDateTime = (TextView) findViewById2;
        }

        public final void bind(Message message) {
            this.messageText.setText(message.getText());
            // Sender messages show their text as is, with no markdown or term handling.
            String formatTimestamp = TimeFormatter.formatTimestamp(message.getTimestamp());
            textDateTime.setText(formatTimestamp);
        }
    }

    public final class ReceiverViewHolder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        private final TextView textDateTime;

        public ReceiverViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.receiverMessageText);
            this.messageText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.textDateTime);
            this.textDateTime = (TextView) findViewById2;
        }

        /**
         * Renders the message first, which sets textContent, then installs a long-press handler
         * that shares that rendered text.
         */
        public final void bind(Message message) {
                showDiagnosisContent(message, this.messageText, textDateTime);
                // Share the content of this message on long press
                String conversation = ChatAdapter.this.textContent;
                // The value is captured in a local, so a later bind of another holder, which
                // overwrites textContent, does not change what this view shares.
                messageText.setOnLongClickListener(v -> {
                    if (conversation != null) {
                        callback.shareButtonClick(conversation);
                    }
                    // Returns true so the long press is consumed even when there is nothing to
                    // share.
                    return true;
                });
        }

        private final void showDiagnosisContent(Message message, TextView contentView, TextView textDateTime) {
            // Terms written as $term$ become clickable; the markers are removed from the shown text
            List<String> dollarKeywords = extractDollarKeywords(message.getText());
            // Every dollar sign is removed, including a lone one; for example "Take $aspirin$
            // daily" yields the keyword aspirin and the text "Take aspirin daily".
            String diagnosisContent = message.getText().replace("$", "");

            // Parse markdown and convert it to HTML
            Parser parser = Parser.builder().build();
            HtmlRenderer renderer = HtmlRenderer.builder().build();
            // The keyword search below runs on this rendered text, not the raw message.
            String html = renderer.render(parser.parse(diagnosisContent));

            // Convert the HTML to styled text
            SpannableStringBuilder spannableContent = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));

            // Make keywords clickable
            makeKeywordsClickable(spannableContent, dollarKeywords,
                    key -> {
                        callback.handleTermClick(key);
                        return Unit.INSTANCE;
                    });
            Log.d("tag", "content -> " + spannableContent);
            // Set content view and enable link clicks
            contentView.setText(spannableContent);
            // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the
            // spans would be drawn but not clickable.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Set line spacing
            contentView.setLineSpacing(0, 0.85f);
            // Keeps the text without its styling, for the long-press share.
            textContent = spannableContent.toString();
            // Show the message time
            String formatTimestamp = TimeFormatter.formatTimestamp(message.getTimestamp());
            textDateTime.setText(formatTimestamp);
        }

        private List<String> extractDollarKeywords(String html) {
            // Matches a dollar sign, one or more non-dollar characters as group 1, and a closing
            // dollar sign; "$$" matches nothing because the group needs at least one character.
            String regex = "\\$([^$]+)\\$";
            Regex pattern = new Regex(regex);
            ArrayList<String> keywords = new ArrayList<>();
            // Matches do not overlap, so "$a$ and $b$" yields a and b, not " and "; a term written
            // twice is listed twice.
            Iterator<MatchResult> iterator = pattern.findAll(html, 0).iterator(); // Find all $keyword$ matches in the text
            while (iterator.hasNext()) {
                MatchResult matcherEntry = iterator.next();
                List<String> matchGroup = matcherEntry.getGroupValues();
                String keyword = matchGroup.get(1); // Get the matched group
                keywords.add(keyword);
            }
            return keywords;
        }

        private void makeKeywordsClickable(SpannableStringBuilder spannableContent, List<String> dollarKeywords, final Function1<? super String, Unit> onKeywordClick) {
            Context context = ChatAdapter.this.context;
            // The theme color is looked up once per call and shared by all spans made here.
            int textColor = ContextCompat.getColor(context, R.color.prem_theme_color);

            for (String keyword : dollarKeywords) {
                // Case-sensitive search of the rendered text, so every occurrence gets a span,
                // marked or not, including inside longer words: the keyword "in" also matches
                // inside "aspirin". A keyword changed by rendering, such as "**dose**" losing its
                // asterisks, is not found.
                int start = StringsKt.indexOf(spannableContent, keyword, 0, false);

                while (start != -1) {
                    // end is exclusive, so the span covers exactly the keyword's characters.
                    int end = start + keyword.length();

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // super runs first, then the underline, color and typeface are set
                            // over its defaults.
                            super.updateDrawState(ds);
                            // Bold, theme-colored and not underlined
                            ds.setUnderlineText(false);  // Remove underline
                            ds.setColor(textColor);  // Use the theme color
                            ds.setTypeface(Typeface.DEFAULT_BOLD); // Set bold style
                        }

                        @Override
                        public void onClick(View widget) {
                            onKeywordClick.invoke(keyword);
                        }
                    };

                    // A keyword listed twice gets two spans over the same ranges.
                    spannableContent.setSpan(clickableSpan, start, end, 33);

                    // Searching again from end skips overlapping hits: the keyword "aa" in "aaa"
                    // gets one span, at 0 to 2.
                    start = StringsKt.indexOf(spannableContent, keyword, end, false);
                }
            }

        }

    }
}
