// Stand-in for the Google Places SDK's AutocompletePrediction (see api/Places for why): one
// record that matched an autocomplete query. The primary text is the place's name; the given
// style, if any, is set on the parts of the name that matched the query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The real class also gives secondary and full text, place types and distance; this one holds only
 * the id and the name.
 */
public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final List<int[]> matchedRanges;

    /** matchedRanges holds [start, end) ranges of primaryText that matched the query. */
    public AutocompletePrediction(String placeId, String primaryText, List<int[]> matchedRanges) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.matchedRanges = new ArrayList<>(matchedRanges);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(@Nullable CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(primaryText);
        if (matchStyle != null) {
            for (int[] range : matchedRanges) {
                text.setSpan(CharacterStyle.wrap(matchStyle), range[0], range[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
