/*
 * Supplies the fixed emotion and reflection data for shift reflection screens, reading localized
 * names through NurseGridApplication.appContext. getEmotionsDrawableIds builds the twelve
 * selectable emotion tiles, and getEmotionIcon maps a chosen localized name back to its icon.
 * getEmotionsWithRateList turns the chosen names into rated entries that start at the middle level
 * of EmotionRateLevels. getReflectionChallengesOrSuccesses wraps each string of a resource array
 * as an entry created with false. Names are compared with the current localized strings, so a name
 * saved under another locale does not match its own icon.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EmotionsDrawables
import com.pelrotix.nursegrid.android.web.data.model.ReflectionChallenge
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionEmotion
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

 object ShiftReflectionUtils{

    /**
     * Five rating levels, each pairing a display label with a score from 1 (HARDLY) to 5
     * (EXTREMELY). In this file only SOMEWHAT's score is used, as the starting rating.
     */
    enum class EmotionRateLevels(val rateLevelName: String, val rateLevel:Int){
        HARDLY("Hardly", 1),
        A_LITTLE_BIT("A little bit", 2),
        SOMEWHAT("Somewhat", 3),
        VERY("Very", 4),
        EXTREMELY("Extremely", 5)
    }


     /**
      * Compares the name with each localized emotion string in turn and returns the icon of the
      * first match. The tired string is never compared. It falls through to the tired icon along
      * with any unmatched name, and so does every name when appContext is null, since each
      * comparison is then against null.
      */
     fun getEmotionIcon(emotionName: String): Int {
        if (emotionName == NurseGridApplication.appContext?.getString(R.string.afraid)) {
            return R.drawable.ic_afraid_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.confident)) {
            return R.drawable.ic_confident_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.excited)) {
            return R.drawable.ic_excited_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.frustrated)) {
            return R.drawable.ic_frustrated_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.grateful)) {
            return R.drawable.ic_grateful_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.happy)) {
            return R.drawable.ic_happy_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.insecure)) {
            return R.drawable.ic_insecure_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.proud)) {
            return R.drawable.ic_proud_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.relaxed)) {
            return R.drawable.ic_relaxed_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.sad)) {
            return R.drawable.ic_sad_icon
        } else if (emotionName == NurseGridApplication.appContext?.getString(R.string.stressed)) {
            return R.drawable.ic_stressed_icon
        } else {
            return R.drawable.ic_tired_icon
        }

    }

    /**
     * Builds one tile per emotion, in the same order getEmotionIcon checks them. Each tile holds a
     * normal drawable, a selected drawable, the localized name and false as its final argument. A
     * tile is added only when its name resolves, so a null appContext gives an empty list.
     */
    fun getEmotionsDrawableIds(): ArrayList<EmotionsDrawables> {
        val emotionsDrawables = ArrayList<EmotionsDrawables>()



        // The order of these blocks sets the order of the tiles in the returned list, so moving a
        // block moves its tile.
        NurseGridApplication.appContext?.getString(R.string.afraid)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_afraid_emotion_tile, R.drawable.ic_afraid_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.confident)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_confident_emotion_tile, R.drawable.ic_confident_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.excited)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_excited_emotion_tile, R.drawable.ic_excited_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.frustrated)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_frustrated_emotion_tile, R.drawable.ic_frustrated_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.grateful)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_grateful_emotion_tile, R.drawable.ic_grateful_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.happy)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_happy_emotion_tile, R.drawable.ic_happy_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.insecure)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_insecure_emotion_tile, R.drawable.ic_insecure_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.proud)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_proud_emotion_tile, R.drawable.ic_proud_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.relaxed)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_relaxed_emotion_tile, R.drawable.ic_relaxed_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.sad)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_sad_emotion_tile, R.drawable.ic_sad_emotion_tile_selected, it, false
                    )
            )
        }

        NurseGridApplication.appContext?.getString(R.string.stressed)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_stressed_emotion_tile, R.drawable.ic_stressed_emotion_tile_selected, it, false
                    )
            )
        }

        // Tired is the twelfth and last tile. Unlike in getEmotionIcon, here its name is read from
        // resources like the others.
        NurseGridApplication.appContext?.getString(R.string.tired)?.let {
            emotionsDrawables.add(
                    EmotionsDrawables(
                            R.drawable.ic_tired_emotion_tile, R.drawable.ic_tired_emotion_tile_selected, it, false
                    )
            )
        }

        return emotionsDrawables
    }

    /**
     * Reads the reflections_challenges_or_successes string array and returns one
     * ReflectionChallenge per string, in array order, each created with false.
     */
    fun getReflectionChallengesOrSuccesses(): ArrayList<ReflectionChallenge> {
        var challengesOrSuccesses =  NurseGridApplication.appContext?.resources?.getStringArray(R.array.reflections_challenges_or_successes)?.toList() as ArrayList<String>
        var challengesOrSuccessesList = ArrayList<ReflectionChallenge>()
        challengesOrSuccesses.forEach {

            var challengeOrSuccess = ReflectionChallenge(it,false)
            challengesOrSuccessesList.add(challengeOrSuccess)
        }
        return challengesOrSuccessesList
    }

    /**
     * Creates one ShiftReflectionEmotion per selected name, keeping the input order and any
     * duplicates. For example, [Happy, Tired] gives two entries, both rated 3. An empty input
     * gives an empty list.
     */
    fun getEmotionsWithRateList(selectedEmotionsList: ArrayList<String>): ArrayList<ShiftReflectionEmotion>{

        var emotionsWithRateList = ArrayList<ShiftReflectionEmotion>()

        selectedEmotionsList.forEach {
            var itemToAdd = ShiftReflectionEmotion()

            itemToAdd.emotion = it
            // Every emotion starts at SOMEWHAT, score 3, the middle of the 1 to 5 scale, until the
            // user changes it.
            itemToAdd.rating = EmotionRateLevels.SOMEWHAT.rateLevel

            emotionsWithRateList.add(itemToAdd)
        }
        return emotionsWithRateList
    }
}
