/*
 * Sends, updates and deletes a shift reflection through NGDataManager. Each operation reports
 * loading and success on its own LiveData, and all of them report errors on the shared status. Add
 * and update read the saved reflection from shared preferences. They flatten its emotions and
 * journals into indexed keys held in the three parameter maps. The remote call is made only when
 * rating, challenges and successes are all present. The maps are instance fields, so their
 * contents carry over between calls on the same ViewModel.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.write_it_out

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.DeleteShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionEmotion
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionJournal
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import kotlinx.coroutines.launch

class ShiftReflectionViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * Receives parsed errors from all three operations. It receives null when
     * ErrorUtils.parseError returns null.
     */
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status


    /**
     * Add and update both post to this one LiveData, so an observer can't tell which of them
     * produced a value.
     */
    val shiftReflectionResponse = MutableLiveData<Resource<ShiftReflectionResponse>>()
    val deleteShiftReflectionResponse = MutableLiveData<Resource<DeleteShiftReflectionResponse>>()

    /**
     * Entries are written by index and never cleared. Keys written by an earlier, longer list stay
     * in the map unless that index is written again.
     */
    private var emotionsParams: HashMap<String, String> = HashMap()
    private var emotionRatingParams: HashMap<String, Int> = HashMap()
    /**
     * This map is null after an empty journal list. Add substitutes an empty map for null, while
     * update passes null through.
     */
    private var journalParams: HashMap<String, String>? = HashMap()

    fun addShiftReflection() {
        viewModelScope.launch {

            shiftReflectionResponse.postValue(Resource.loading(null))

            val prefs = SharedPreferenceManager(NurseGridApplication.appContext)

            val shiftReflection = prefs.getShiftReflection()
            val shiftReflectionSteps = shiftReflection?.steps

            // When the saved reflection has no steps, the maps keep whatever earlier calls put in
            // them.
            shiftReflectionSteps?.let { it ->
                it.emotions?.let { getEmotionsQuery(it) }
                it.journals?.let { getJournalsQuery(it) }
            }


            try {
                // This is null without any request when the saved reflection, rating, challenges
                // or successes is null.
                val response =
                    shiftReflection?.let {
                        shiftReflectionSteps?.rating?.let { rating ->
                            shiftReflectionSteps.challenges?.toTypedArray()?.let { challenges ->
                                shiftReflectionSteps.successes?.toTypedArray()?.let { successes ->
                                    mDataManager.addShiftReflection(
                                        shiftId = it.shiftId,
                                        isComplete = true,
                                        version = 1,
                                        rating = rating,
                                        challenges = challenges,
                                        successes = successes,
                                        emotions = emotionsParams,
                                        emotionsRatings = emotionRatingParams,
                                        journals = journalParams ?: hashMapOf()
                                    )

                                }
                            }

                        }

                    }

                // Success is posted even when response is null because no request was made.
                shiftReflectionResponse.postValue(Resource.success(response))
            } catch (cause: Throwable) {
                val error = ErrorUtils.parseError(cause)
                // On failure shiftReflectionResponse keeps its loading value, and the error goes
                // only to status.
                _status.postValue(error?.let { Resource.error(it, null) })


            }
        }
    }

    /**
     * Deletion needs only the shift id and doesn't touch shared preferences or the parameter maps.
     */
    fun deleteShiftReflection(shiftId: Int) {
        viewModelScope.launch {

            deleteShiftReflectionResponse.postValue(Resource.loading(null))
            try {
                val response =
                    mDataManager.deleteShiftReflection(shiftId = shiftId)

                // Success and loading go to deleteShiftReflectionResponse, but errors share status
                // with add and update.
                deleteShiftReflectionResponse.postValue(Resource.success(response))
            } catch (cause: Throwable) {
                val error = ErrorUtils.parseError(cause)
                _status.postValue(error?.let { Resource.error(it, null) })


            }
        }
    }

    /**
     * Same flow as addShiftReflection, but it calls updateShiftReflection, and the journals
     * argument may be null.
     */
    fun updateReflectionJournal() {
        viewModelScope.launch {

            shiftReflectionResponse.postValue(Resource.loading(null))

            val prefs = SharedPreferenceManager(NurseGridApplication.appContext)
            val shiftReflection = prefs.getShiftReflection()
            val shiftReflectionSteps = shiftReflection?.steps

            shiftReflectionSteps?.let { it ->
                it.emotions?.let { getEmotionsQuery(it) }
                it.journals?.let { getJournalsQuery(it) }
            }

            try {
                val response =
                    shiftReflection?.let {
                        shiftReflectionSteps?.rating?.let { rating ->
                            shiftReflectionSteps.challenges?.toTypedArray()?.let { challenges ->
                                shiftReflectionSteps.successes?.toTypedArray()?.let { successes ->
                                    mDataManager.updateShiftReflection(
                                        shiftId = it.shiftId,
                                        isComplete = true,
                                        version = 1,
                                        rating = rating,
                                        challenges = challenges,
                                        successes = successes,
                                        emotions = emotionsParams,
                                        emotionsRatings = emotionRatingParams,
                                        journals = journalParams
                                    )

                                }
                            }

                        }

                    }

                shiftReflectionResponse.postValue(Resource.success(response))
            } catch (cause: Throwable) {
                val error = ErrorUtils.parseError(cause)
                _status.postValue(error?.let { Resource.error(it, null) })


            }
        }
    }


    /**
     * For example, two emotions write emotions[0][emotion] and emotions[1][emotion] to
     * emotionsParams, and emotions[0][rating] and emotions[1][rating] to emotionRatingParams. The
     * !! operators throw if any emotion or rating is null. This runs before the try blocks in add
     * and update, so ErrorUtils doesn't see that exception.
     */
    private fun getEmotionsQuery(emotionsList: ArrayList<ShiftReflectionEmotion>) {
        var count = 0
        for (emotion in emotionsList) {
            emotionsParams["emotions[$count][emotion]"] = emotion.emotion!!
            emotionRatingParams["emotions[$count][rating]"] = emotion.rating!!
            count++

        }
    }

    // An empty journal list clears the journal parameters entirely
    private fun getJournalsQuery(journalsList: ArrayList<ShiftReflectionJournal>) {
        if (journalsList.isEmpty()) {
            journalParams = null
        } else {
            // This recreates the map when an earlier empty list set it to null.
            journalParams = journalParams ?: HashMap()
            var count = 0
            for (journals in journalsList) {
                // For example, one journal with type and body writes journals[0][type] and
                // journals[0][body]. A null type or body throws here.
                journalParams?.put("journals[$count][type]", journals.type!!)
                journalParams?.put("journals[$count][body]", journals.body!!)
                count++
            }
        }
    }


}
