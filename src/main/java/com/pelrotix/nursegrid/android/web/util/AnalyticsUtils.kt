/*
 * Sends analytics to Mixpanel and Braze from anywhere in the app, using the application context
 * from NurseGridApplication to reach both SDKs. The certification, license and education methods
 * each turn a request model into a map whose keys are string resources lowercased with Locale.US.
 * They wrap that map in a one-element list and pass it to fireBrazeCustomUserAttributes. That
 * method turns the list into a JSON array of objects and stores it as one custom attribute on the
 * current Braze user. Calls that need the context are skipped when it is null, except in the
 * education method, which forces it with !!.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.util.Log

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationRequest
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseRequest
import com.pelrotix.nursegrid.android.web.data.model.UserUpdateEducation
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.util.Locale

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AnalyticsUtils {
    @JvmStatic
    fun fireMixpanelEvent(eventName: String, eventPropertyList: Map<String, String>? = null) {
        // The Mixpanel instance is looked up on every call, using the token held in the
        // mix_panel_token string resource.
        val mixPanelObject = MixpanelAPI.getInstance(NurseGridApplication.getAppContext(), NurseGridApplication.getAppContext()?.getString(R.string.mix_panel_token), true)
        try {
            val jsonObject = JSONObject()
            // A null map still tracks the event, with an empty property object. Each entry becomes
            // one string property.
            eventPropertyList?.forEach {
                jsonObject.put(it.key, it.value)
            }
            mixPanelObject.track(eventName, jsonObject)
        } catch (e: JSONException) {
            Log.e("AnalyticsUtils", "Error while firing MixPanel Event")
        }
    }

    /**
     * Both ids are string resources. The event is named by eventId's text and carries one
     * property, source_event_property, whose value is the text of sourcePropertyValueId.
     */
    fun fireMixpanelEvent(context: Context, eventId: Int, sourcePropertyValueId: Int) {
        val propertyMap = hashMapOf<String, String>()
        propertyMap.put(context.getString(R.string.source_event_property), context.getString(sourcePropertyValueId));
        fireMixpanelEvent(context.getString(eventId), propertyMap)
    }

    fun fireBrazeCustomEvent(eventName: String) {
        NurseGridApplication.getAppContext()?.let {
            Braze.getInstance(it).logCustomEvent(eventName)
        }
    }

    fun fireBrazeCustomEventWithProperties(eventName: String, eventPropertyName : String, eventPropertyValue : String) {
        val properties = BrazeProperties().apply {
            addProperty(eventPropertyName, eventPropertyValue)
        }
        NurseGridApplication.getAppContext()?.let {
            Braze.getInstance(it).logCustomEvent(eventName, properties)
        }
    }

    fun fireBrazeCustomUserAttributes(customAttributeName: String, eventPropertyMapsList: List<Map<String, String>?>?){
       // A null list yields an empty array, which is still sent. A null map inside the list
       // becomes an empty JSON object.
       val array = JSONArray()
        // If a put throws, the loop stops, and the array is still sent with the objects finished
        // before the failure.
        try {
            eventPropertyMapsList?.forEach { mapValue ->
                val json = JSONObject()
                mapValue?.forEach {
                    json.put(it.key, it.value)
                }
                array.put(json)
            }
        } catch (e: JSONException) {
            Log.e("AnalyticsUtils", "Error while firing Braze Event")
        }
        NurseGridApplication.getAppContext()?.let {
            // currentUser may be null, and then no attribute is set.
            Braze.getInstance(it)?.currentUser?.setCustomUserAttribute(customAttributeName, array)
        }
    }

    fun fireBrazeCustomUserCertificationEvent(certificationRequest: UserCertificationRequest) {
        val propertyMap = hashMapOf<String, String>()
        val context = NurseGridApplication.getAppContext()
        // Each field is added only when it is non-null and the key resolves. Lowercasing with
        // Locale.US keeps keys identical whatever the device locale is.
        certificationRequest.certificationName?.let { value -> context?.getString(R.string.certification)?.lowercase(Locale.US)?.let { propertyMap.put(it, value) } }
        certificationRequest.issueDate?.let { value -> context?.getString(R.string.issue_date)?.lowercase(Locale.US)?.let { propertyMap.put(it, value) } }
        certificationRequest.expirationDate?.let { value -> context?.getString(R.string.expiration_date)?.lowercase(Locale.US)?.let { propertyMap.put(it, value) } }
        // The value goes through toString because the attribute map holds only strings.
        certificationRequest.certificationNumberNotIssued?.let { value -> context?.getString(R.string.number_not_issued)?.lowercase(Locale.US)?.let { propertyMap.put(it, value.toString()) } }
        val maps = listOf(propertyMap)
        // The attribute name is the same lowercased certification string that serves as a property
        // key above.
        context?.getString(R.string.certification)?.lowercase(Locale.US)?.let { fireBrazeCustomUserAttributes(it, maps) }
    }

    fun fireBrazeUserEducationEvent(educationRequest: UserUpdateEducation, schoolName: String, fieldOfStudyName: String?) {
        val propertyMap = hashMapOf<String, String>()
        val context = NurseGridApplication.getAppContext()
        // The !! on the context and on educationDegreeLevel makes this method throw
        // NullPointerException when either is null, before anything is sent.
        propertyMap.put(context!!.getString(R.string.school), schoolName)
        propertyMap.put(context.getString(R.string.education_degree).lowercase(Locale.US), educationRequest.educationDegreeLevel!!)
        fieldOfStudyName?.let { propertyMap.put(context.getString(R.string.field_of_study).lowercase(Locale.US), it) }
        educationRequest.completionStatus?.let { propertyMap.put(context.getString(R.string.completion_status).lowercase(Locale.US), it) }
        educationRequest.graduationDate?.let { propertyMap.put(context.getString(R.string.graduation_date).lowercase(Locale.US), it) }
        val maps = listOf(propertyMap)
        fireBrazeCustomUserAttributes(context.getString(R.string.education).lowercase(Locale.US), maps)
    }

    fun fireBrazeCustomUserLicenseEvent(licenseRequest: UserLicenseRequest) {
        val propertyMap = hashMapOf<String, String>()
        val context = NurseGridApplication.getAppContext()
        licenseRequest.licenseName?.let { value -> context?.getString(R.string.license_name)?.lowercase(Locale.US)?.let { propertyMap.put(it, value) } }
        licenseRequest.issueDate?.let { value -> context?.getString(R.string.issue_date)?.lowercase(Locale.US)?.let { propertyMap.put(it, value) } }
        licenseRequest.expirationDate?.let { value -> context?.getString(R.string.expiration_date)?.lowercase(Locale.US)?.let { propertyMap.put(it, value) } }
        // state is stored through toString, like every value in the string-only map.
        licenseRequest.state?.let { value -> context?.getString(R.string.state)?.lowercase(Locale.US)?.let { propertyMap.put(it, value.toString()) } }
        val maps = listOf(propertyMap)
        // The license attribute is named by the lowercased source_license string. The
        // certification attribute, by contrast, reuses its property key.
        context?.getString(R.string.source_license)?.lowercase(Locale.US)?.let { fireBrazeCustomUserAttributes(it, maps) }
    }
}
