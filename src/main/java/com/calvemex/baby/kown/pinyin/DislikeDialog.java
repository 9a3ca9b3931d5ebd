/*
 * Shows the filter words of a disliked ad as a list and passes the tapped word to an optional
 * listener before closing. The dialog takes the words when it is built and lays out the list in
 * onCreate. Row positions match the word list because the row names are built from it in the same
 * order.
 */
package com.calvemex.baby.kown.pinyin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an ad's filter words; tapping one tells the listener and closes the dialog.
 */
public class DislikeDialog extends Dialog {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    /**
     * Read once from the DislikeInfo in the constructor, so words added to it later never show.
     * The list rows map onto it by index.
     */
    private final List<FilterWord> words;
    /**
     * May stay null. A tap then only closes the dialog.
     */
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.AlertDialog);
        this.words = dislikeInfo.getFilterWords();
    }

    /**
     * Can be set before or after show. The click handler reads the field at the moment of each
     * tap.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_dislike_custom);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        // The ListView id must exist in dlg_dislike_custom, or findViewById returns null here.
        ListView list = findViewById(R.id.lv_dislike_custom);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDislikeItemClick != null) {
                    // position indexes words directly, since names holds one name per word in the
                    // same order.
                    onDislikeItemClick.onItemClick(words.get(position));
                }
                // Closes on every tap, whether or not a listener is set.
                dismiss();
            }
        });
    }
}
