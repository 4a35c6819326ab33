/*
 * One click listener drives the add-tag and apply-tags dialogs, and the mode decides how each of
 * its four untyped slots is cast. Modes 2, 3 and 5 open an add-tag dialog from the preview
 * activity, MediaAdapter2 and MediaGridAdapter2. Each builds an ActionResultHandler, shows a
 * dialog, and attaches a confirm listener of this class (modes 0, 4 and 6 in that order) and a
 * DialogCancelListener (modes 0, 1 and 2). The confirm modes trim the typed name, ignore it when
 * empty, clear the field error, build a TagModel with the name as both display name and tag, and
 * run TagActionTask off the main thread. Mode 1 applies the selected tags through
 * SelectionActionTask.
 */
package app.gallery.action

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.album.MediaItem
import databinding.ItemTagBinding
import app.callback.PathUtils
import databinding.ConflictDialogBinding
import app.callbacks.BooleanCallback
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import app.gallery.TagAdapter
import app.media.util.MediaUtils
import app.tags.SlideShowBinding
import app.tags.TagModel
import com.BelmeNex.R
import com.BelmeNex.activity.Activity_G_Preivew
import com.google.android.gms.internal.ads.k6_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The slot meaning changes with mode. For example, state is the dialog binding in the confirm
 * modes but the adapter in modes 3 and 5. A listener built with slots that do not match its mode
 * throws ClassCastException when clicked.
 */
class TagDialogClickListener(
    val state: Any,
    val host: Any,
    val payload: Any,
    val extra: Any,
    val mode: Int
) : View.OnClickListener {
    /**
     * Fixes mode 2. Note that host comes first here but second in the primary constructor.
     */
    constructor(
        host: Activity_G_Preivew,
        state: kotlin.jvm.internal.Ref.ObjectRef<*>,
        payload: ItemTagBinding,
        extra: TagAdapter,
    ) : this(state, host, payload, extra, 2)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Confirm button of the add-tag dialog opened from the preview screen
                val binding = state as SlideShowBinding
                val a = host as Activity_G_Preivew
                val callback = payload as BooleanCallback
                val dialog = extra as Dialog
                // A name that is empty after trimming returns at once, shows no error and leaves
                // the dialog open.
                with(PathUtils.trim((binding.etSetTag as TextInputEditText).text.toString()).toString()) {
                    if (equals("") || length <= 0) return
                    val tagNameLayout = binding.tagNameLayout as TextInputLayout
                    // Clears any error message left on the name field by an earlier attempt.
                    tagNameLayout.error = null
                    tagNameLayout.isErrorEnabled = false
                    val tagModel = TagModel()
                    tagModel.disPlayName = this
                    tagModel.tag = this
                    // payload is cast to both BooleanCallback and ActionResultHandler, so it has
                    // to be the handler built in mode 2.
                    MediaUtils.runOffMainThread(
                        TagActionTask(a, this, tagModel, callback as ActionResultHandler, dialog, 0)
                    )
                }
            }

            1 -> {
                // Applies the selected tags to the current media
                val state = state as HashMap<Int, *>
                val a = host as Activity_G_Preivew
                val mediaItem = payload as MediaItem
                val dialog = extra as Dialog

                // With nothing selected, a toast is shown and no task starts. The dialog stays
                // open.
                if (state.isEmpty()) {
                    Toast.makeText(
                        a.applicationContext,
                        "Select at least one tag.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The task receives the dialog, and this branch does not dismiss it.
                MediaUtils.runOffMainThread(
                    SelectionActionTask(mediaItem, state, a, dialog)
                )
            }

            2 -> {
                // Opens the add-tag dialog from the preview screen
                val activity = host as Activity_G_Preivew
                val tagList = state as kotlin.jvm.internal.Ref.ObjectRef<*>
                val tagHolded = payload as ItemTagBinding
                val adapter = extra as TagAdapter

                // Handling both the positive and negative actions
                val handler = ActionResultHandler(
                    tagList, activity, tagHolded, adapter, 0
                )

                // View binding setup
                val view = activity.getLayoutInflater().inflate(
                    R.layout.slide_show_tags_add_dialog_tag_layout,
                    null as ViewGroup?,
                    false
                )
                // id always holds the last lookup, so the exception below names the first missing
                // view. Example: if btnPositive is absent, id is btnPositive when the checks fall
                // through.
                var id = R.id.btnCencel
                val btnCancel = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (btnCancel != null) {
                    id = R.id.btnPositive
                    val btnPositive = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (btnPositive != null) {
                        id = R.id.etSetTag
                        val etSetTag = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                        if (etSetTag != null) {
                            id = R.id.llButtonsHolder
                            val buttonHolder =
                                ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (buttonHolder != null) {
                                id = R.id.tagNameLayout
                                val tagNameLayout =
                                    ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                if (tagNameLayout != null) {
                                    // The cast assumes that the root of the inflated layout is a
                                    // CoordinatorLayout.
                                    val root = view as CoordinatorLayout
                                    val binding = SlideShowBinding(
                                        root,
                                        btnCancel,
                                        btnPositive,
                                        etSetTag,
                                        tagNameLayout
                                    )

                                    // Dialog creation and setup
                                    val dialog =
                                        Dialog(
                                            activity,
                                            R.style.TransparentDialogTheme
                                        )
                                    // The non-null assertion throws if the dialog has no window.
                                    val window = dialog.getWindow()!!
                                    window.setBackgroundDrawable(ColorDrawable(0))
                                    dialog.setCanceledOnTouchOutside(true)
                                    dialog.setContentView(root)
                                    dialog.show()

                                    // "Add tag" button click listener
                                    btnPositive.setOnClickListener(
                                        TagDialogClickListener(
                                            binding,
                                            activity,
                                            handler,
                                            dialog,
                                            0
                                        )
                                    )

                                    // "Cancel" button click listener
                                    btnCancel.setOnClickListener(
                                        DialogCancelListener(
                                            handler,
                                            dialog,
                                            0
                                        )
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the lookups above returned null.
                val s = "Missing required view with ID: ".plus(view.getResources()
                    .getResourceName(id))
                throw NullPointerException(s)
            }

            3 -> {
                // Opens the add-tag dialog for MediaAdapter2
                val adapter = state as MediaAdapter2
                val tagList = host as kotlin.jvm.internal.Ref.ObjectRef<*>
                val item = payload as ConflictDialogBinding
                val tagAdapter = extra as TagAdapter


                // Handling both the positive and negative actions
                val handler = ActionResultHandler(tagList, adapter, item, tagAdapter, 2)

                // Binding setup
                val binding = k6_2.c(adapter.activity.layoutInflater)

                val dialog =
                    Dialog(adapter.activity, R.style.TransparentDialogTheme)
                val window = dialog.getWindow()!!
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(binding.d as CoordinatorLayout)
                dialog.show()


                // Mode 4 expects this order: binding, adapter, handler, dialog.
                val action = TagDialogClickListener(
                    binding, adapter, handler, dialog, 4
                )
                (binding.f as LinearLayout).setOnClickListener(action)

                val action2 = DialogCancelListener(
                    handler, dialog, 1
                )
                (binding.e as LinearLayout).setOnClickListener(action2)
            }

            4 -> {
                // Confirm button of the add-tag dialog opened from MediaAdapter2
                val binding = state as k6_2
                val a = host as MediaAdapter2
                val callback = payload as BooleanCallback
                val dialog = extra as Dialog

                // These are the same steps as mode 0, but read from the k6_2 binding.
                // TagActionTask is then run with mode 4.
                with(PathUtils.trim((binding.g as TextInputEditText).text.toString()).toString()) {
                    if (equals("") || length <= 0) return
                    val tagNameLayout = binding.h as TextInputLayout
                    tagNameLayout.error = null
                    tagNameLayout.isErrorEnabled = false

                    val model = TagModel()
                    model.disPlayName = this
                    model.tag = this

                    MediaUtils.runOffMainThread(
                        TagActionTask(a, this, model, callback as ActionResultHandler, dialog, 4)
                    )
                }
            }

            5 -> {
                // Opens the add-tag dialog for MediaGridAdapter2
                val adapter = state as MediaGridAdapter2
                val tagList = host as kotlin.jvm.internal.Ref.ObjectRef<*>
                val item = payload as ConflictDialogBinding
                val tagAdapter = extra as TagAdapter


                // Handling both the positive and negative actions
                val handler = ActionResultHandler(tagList, adapter, item, tagAdapter, 3)

                // Binding setup
                val binding = k6_2.c(adapter.activity.layoutInflater)

                val dialog =
                    Dialog(adapter.activity, R.style.TransparentDialogTheme)
                val window = dialog.getWindow()!!
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(binding.d as CoordinatorLayout)
                dialog.show()


                val action = TagDialogClickListener(
                    binding, adapter, handler, dialog, 6
                )
                (binding.f as LinearLayout).setOnClickListener(action)

                val action2 = DialogCancelListener(
                    handler, dialog, 2
                )
                (binding.e as LinearLayout).setOnClickListener(action2)
            }

            else -> {
                // Confirm button of the add-tag dialog opened from MediaGridAdapter2
                val binding = state as k6_2
                // Any mode outside 0 to 5 arrives here, so state has to be a k6_2 and host a
                // MediaGridAdapter2.
                val a = host as MediaGridAdapter2
                val callback = payload as BooleanCallback
                val dialog = extra as Dialog
                with(PathUtils.trim((binding.g as TextInputEditText).text.toString()).toString()) {
                    if (equals("") || length <= 0) return
                    val tagNameLayout = binding.h as TextInputLayout
                    tagNameLayout.error = null
                    tagNameLayout.isErrorEnabled = false

                    val model = TagModel()
                    model.disPlayName = this
                    model.tag = this

                    // TagActionTask mode 5 is the grid adapter's counterpart of modes 0 and 4.
                    MediaUtils.runOffMainThread(
                        TagActionTask(a, this, model, callback as ActionResultHandler, dialog, 5)
                    )
                }
            }
        }
    }
}
