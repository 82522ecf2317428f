/*
 * Shows shift notes as rows whose text field can be edited in place, and reports each change to a
 * NoteChangeListener. The adapter does not save anything itself. When the field loses focus with
 * changed text, the new text is written into the Note and the note is reported. Pressing the
 * keyboard's Done action hides the keyboard and reports the note. The delete icon passes the note
 * to onNoteDelete. Call setNoteChangeListener before the user edits, because with no listener
 * these events are silently dropped.
 */
package com.pelrotix.nursegrid.android.web.ui.event_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Note
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager

class ShiftNotesAdapter(
	private val mContext: Context
) : RecyclerView.Adapter<ShiftNotesAdapter.NoteItemViewHolder>() {

	/**
	 * When false, notes created by a manager are shown read-only with no delete icon; when true,
	 * every note is editable.
	 */
	var isUserNotesList = false
	var service = NGApiService.ServiceCreator.newService(Gson())
	var mDataManager : NGDataManager = Injection.provideNGDataManager(service, mContext)
	var shiftNotesList: ArrayList<Note>? = ArrayList()
	var mNoteChangeListener : NoteChangeListener? = null

	fun isUserNotesList(status : Boolean) {
		isUserNotesList = status
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteItemViewHolder {
		val itemView =
			LayoutInflater.from(mContext).inflate(
				R.layout.notes_list_view_item,
				parent, false
			)
		return NoteItemViewHolder(itemView, viewType)
	}

	override fun onBindViewHolder(holder: NoteItemViewHolder, position: Int) {
		val note = shiftNotesList?.get(position)
		holder.noteTime?.text = note?.created
		holder.noteMessage?.setText(note?.note, TextView.BufferType.EDITABLE)
		// A manager note is locked only in the shared list; in the user's own list, or when the
		// note is null, the row stays editable.
		if (note != null && note.isCreatedByManager && !isUserNotesList){
			holder.noteMessage?.isEnabled = false
			holder.deleteBtn?.visibility = View.GONE
		} else {
			holder.noteMessage?.isEnabled = true
			// The delete icon only appears while the field has focus. INVISIBLE keeps its space in
			// the layout so the row does not shift when focus changes.
			holder.deleteBtn?.visibility =
				if (holder.noteMessage?.hasFocus() == true) View.VISIBLE else View.INVISIBLE
		}
		holder.noteMessage?.imeOptions = EditorInfo.IME_ACTION_DONE
		holder.noteMessage?.setOnEditorActionListener { _, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_DONE -> {
					if (note != null) {
						updateNote(holder.noteMessage, note)
					}
					true
				}
				else -> false
			}
		}

		holder.noteMessage?.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus){
				// Only text that differs from the stored note is written back and reported, so
				// moving focus through an unchanged row sends nothing.
				if (!holder.noteMessage?.text?.toString()?.equals(note?.note)!!){
					if (note != null) {
						note.note = holder.noteMessage?.text.toString()
						updateNote(holder.noteMessage, note)
					}
					holder.deleteBtn?.visibility = View.INVISIBLE
				}
			} else {
				// Gaining focus reveals the delete icon for this row.
				holder.deleteBtn?.visibility = View.VISIBLE
			}
		}
		holder.deleteBtn?.setOnClickListener{
			if (note != null) {
				mNoteChangeListener?.onNoteDelete(note)
				// The row itself is not removed here; the listener decides what to do with the
				// deleted note.
				holder.deleteBtn?.visibility = View.INVISIBLE
			}
		}
	}

	/**
	 * Hides the soft keyboard using the field's window token, then reports the note if it is
	 * present.
	 */
	private fun updateNote(noteMessageHolder: TextInputEditText?, note: Note?) {
		val imm =
			mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(noteMessageHolder?.applicationWindowToken, 0)
		if (note != null){
			mNoteChangeListener?.onNoteChange(note)
		}
	}

	override fun getItemCount(): Int {
		return shiftNotesList?.size!!
	}

	/**
	 * Replaces the contents by copying the items into the adapter's own list, so later changes to
	 * the caller's list do not affect the rows.
	 */
	fun setShiftsNotesList(list: ArrayList<Note>) {
		shiftNotesList?.clear()
		shiftNotesList?.addAll(list)
		notifyDataSetChanged()
	}

	fun setNoteChangeListener (listener : NoteChangeListener){
		mNoteChangeListener = listener
	}

	/**
	 * Every row reports the layout id as its view type; the holder compares against this id before
	 * looking up its views.
	 */
	override fun getItemViewType(position: Int): Int {
		return R.layout.notes_list_view_item
	}

	class NoteItemViewHolder(itemView: View,itemType:Int): RecyclerView.ViewHolder(itemView) {

		var noteTime: TextView? = null
		var noteMessage: TextInputEditText? = null
		var deleteBtn: ImageView? = null

		init {
            if (itemType == R.layout.notes_list_view_item){
                noteTime = itemView.findViewById<View>(R.id.note_date) as TextView
                noteMessage = itemView.findViewById<View>(R.id.notes) as TextInputEditText
                deleteBtn = itemView.findViewById<View>(R.id.delete_icon) as ImageView
            }
        }

	}
}
