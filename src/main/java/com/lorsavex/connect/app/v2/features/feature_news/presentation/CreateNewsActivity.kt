/*
 * Keeps one news form whose audience is held as three id lists (hotels, departments, users) plus
 * an optional schedule date, which survive recreation through the saved-instance bundle rather
 * than the view model. The view model supplies the option lists, the attachment and tag state and
 * the create or update calls, and its LiveData results drive the chips, the error boxes and the
 * finish path. Before the audience picker opens, the current id lists are written as JSON to
 * SETTINGS_PREFERENCE, and the picker's reply replaces them. Sending checks title, body and
 * audience, then isEdit picks update or create.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.core.model.team.NewsEvent
import com.lorsavex.connect.app.databinding.ActivityCreateNews2Binding
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AttachmentInputV3
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.getFileFromUriDos
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.feature_news.presentation.BottomSheetDateListener
import com.lorsavex.connect.app.v2.features.feature_news.adapter.PostSelectAdapter
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.NewsPostSelectActivity
import com.lorsavex.connect.app.v2.features.feature_news.presentation.viewmodel.CreateNewsViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The news create / edit screen. Started with [newInstance] (or an intent carrying the
 * [NEWS_PARAM] extra): a News with an id that the server knows is edited, anything else (null,
 * or a draft prefilled from a moment) is created. Audience lists are picked in
 * NewsPostSelectActivity through the SETTINGS_PREFERENCE JSON lists, tags in
 * SelectTagsBottomSheetFragment and the scheduled date in SelectDateBottomSheetFragment.
 */
@AndroidEntryPoint(BaseActivity::class)
class CreateNewsActivity : Hilt_CreateNewsActivity() {

    private lateinit var binding: ActivityCreateNews2Binding
    private val viewModel: CreateNewsViewModel by viewModels()

    /**
     * Read from the intent extra on every creation, recreation included, so isEdit gives the same
     * answer after a rotation.
     */
    private var news: News? = null
    /**
     * Kept in step with the schedule text by setSchedule; null means no scheduled date and hides
     * the reset button.
     */
    private var schedule: Date? = null
    /**
     * These hold ids, not names: chips come from matching them against the view model's lists, so
     * an id whose entity is not loaded yet shows no chip until its list arrives.
     */
    private var selectedHotels = ArrayList<String>()
    private var selectedDepartments = ArrayList<String>()
    private var selectedUsers = ArrayList<String>()
    private val gson = Gson()

    /**
     * Lazy because getSharedPreferences needs the activity's base context, which is not attached
     * yet while fields are initialised.
     */
    private val prefs by lazy { getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE) }

    /** NewsPostSelectActivity answers with result code 2 and the three picked id lists. */
    private val postSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val extras = result.data?.extras
            // Any other result code, such as RESULT_CANCELED from a back press, leaves the
            // selections as they were. Each list is replaced only when its key holds an ArrayList;
            // a missing key keeps the old list.
            if (result.resultCode == 2 && extras != null) {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                (extras.getSerializable("selectedHotelsList") as? ArrayList<String>)?.let { selectedHotels = it }
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                (extras.getSerializable("selectedDepartmentsList") as? ArrayList<String>)?.let { selectedDepartments = it }
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                (extras.getSerializable("selectedUsersList") as? ArrayList<String>)?.let { selectedUsers = it }
                // Chips are rebuilt from the new ids at once.
                showRecipients()
            }
        }

    /** Picks one file for the attachment adapter's "add" tile and uploads it. */
    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            val localFile = uri?.let { getFileFromUriDos(this, it) } ?: return@registerForActivityResult
            // A cancelled pick gives a null Uri and returns early, as does a Uri that
            // getFileFromUriDos cannot turn into a file. The Uri string is the file's id here; the
            // fileUploadedState observer later drops entries with that idBeforeUpload and appends
            // the uploaded file.
            viewModel.uploadAttachmentToLorsavex(
                File(
                    id = uri.toString(),
                    file = localFile,
                    uri = uri,
                    name = localFile.name,
                    uploadKey = localFile.name
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNews2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        @Suppress("DEPRECATION")
        news = intent.getSerializableExtra(NEWS_PARAM) as? News
        // Filled from the intent only on first creation; after recreation the lists and schedule
        // come from the bundle below, and the activity-scoped view model already holds the
        // attachments and tags from the first fill.
        if (savedInstanceState == null) news?.let { fillForm(it) }
        // A null value under any key leaves the field as fillForm or its initialiser set it.
        savedInstanceState?.let { state ->
            state.getStringArrayList("selectedHotels")?.let { selectedHotels = it }
            state.getStringArrayList("selectedDepartments")?.let { selectedDepartments = it }
            state.getStringArrayList("selectedUsers")?.let { selectedUsers = it }
            @Suppress("DEPRECATION")
            schedule = state.getSerializable("schedule") as? Date
        }

        // The title is chosen once when this content is set, so it reflects isEdit at creation
        // time.
        binding.appBar.setContent {
            LorsavexTheme {
                AlkToolbarV2(
                    title = getString(if (isEdit()) R.string.news_options_edit else R.string.news),
                    upButton = true,
                    onUpClicked = { finish() }
                )
            }
        }
        binding.attachmentView.setContent {
            // collectAsState recomposes the attachment list on each emission; adds and deletes
            // from the component replace the whole list through setAttachment.
            val attachmentState by viewModel.attachmentState.collectAsState()
            LorsavexTheme {
                AttachmentInputV3(
                    list = attachmentState.attachments,
                    fragmentManager = supportFragmentManager,
                    isEditable = true,
                    context = this,
                    onDeleteFile = { viewModel.setAttachment(it) },
                    onResult = { viewModel.setAttachment(it) }
                )
            }
        }

        binding.sitesContent.setOnClickListener { openPostSelect(PostSelectAdapter.PostSelectTypes.HOTEL) }
        binding.departmentsContent.setOnClickListener { openPostSelect(PostSelectAdapter.PostSelectTypes.DEPARTMENT) }
        binding.individualsContent.setOnClickListener { openPostSelect(PostSelectAdapter.PostSelectTypes.USER) }
        binding.tagsContent.setOnClickListener { openTags() }
        binding.scheduleContent.setOnClickListener { openSchedule() }
        // Clearing the schedule to null also hides this reset button again.
        binding.scheduleReset.setOnClickListener { setSchedule(null) }
        binding.fbSendNews.setOnClickListener { sendNews() }

        observeViewModel()
        // Draws chips from whatever lists the view model already holds; LiveData only delivers to
        // the observers once the activity is started, and each delivery redraws the chips again.
        showRecipients()
        // Applies the schedule from the bundle or from fillForm to the text and the reset button.
        setSchedule(schedule)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("selectedHotels", selectedHotels)
        outState.putStringArrayList("selectedDepartments", selectedDepartments)
        outState.putStringArrayList("selectedUsers", selectedUsers)
        // A null schedule is stored as null and read back as null by the cast in onCreate.
        outState.putSerializable("schedule", schedule)
    }

    /** Called by AttachmentAdapter's "add" tile. */
    fun addAttachmentClick() {
        // Any MIME type is accepted.
        pickFileLauncher.launch("*/*")
    }

    /**
     * Edit needs both an id and a creation time, with the isMoment flag off. Example: a News with
     * id and createdAt set opens as edit, but the same News while isMoment is true is sent through
     * createNews. onSaved clears the flag after a save.
     */
    private fun isEdit(): Boolean =
        news?.id != null && !prefs.getBoolean("isMoment", false) && news?.createdAt != null

    private fun fillForm(news: News) {
        binding.newsTitle.setText(news.title.orEmpty())
        binding.newsBody.setText(news.text.orEmpty())
        // Only an explicit true checks the box; false or null leaves it unchecked.
        binding.chatCheckbox.isChecked = news.allowChatLink == true
        schedule = news.scheduledAt
        // A null target list keeps the current selection; targets without an id are dropped.
        news.targetHotels?.mapNotNull { it.id }?.let { selectedHotels = ArrayList(it) }
        news.targetDepartments?.mapNotNull { it.id }?.let { selectedDepartments = ArrayList(it) }
        news.targetUsers?.mapNotNull { it.id }?.let { selectedUsers = ArrayList(it) }
        viewModel.setAttachment(news.files ?: emptyList())
        // Each tag is pushed as selected, so the tag state, and through its collector the tag
        // chips, start with the post's tags.
        news.tags?.forEach { tag ->
            viewModel.updateTagFilterState(
                FilterOption(id = tag.id.orEmpty(), name = tag.name, isSelected = true, color = tag.color)
            )
        }
    }

    private fun observeViewModel() {
        // The picker screen reads its options from these JSON lists.
        viewModel.hotelsState.observe(this) { prefs.edit().putString("hotelsList", gson.toJson(it)).apply(); showRecipients() }
        viewModel.departmentsState.observe(this) { prefs.edit().putString("departmentsList", gson.toJson(it)).apply(); showRecipients() }
        viewModel.staffState.observe(this) { prefs.edit().putString("usersList", gson.toJson(it)).apply(); showRecipients() }

        // The send button is off while the value is true; null or false turn it back on.
        viewModel.showSpinner.observe(this) { binding.fbSendNews.isEnabled = it != true }
        // Only non-null results finish the screen through onSaved; null values are ignored.
        viewModel.newsCreationState.observe(this) { created ->
            if (created != null) onSaved(R.string.news_create_title_ok, NewsEvent.NewsEventTypes.CREATE)
        }
        viewModel.newsUpdateState.observe(this) { updated ->
            if (updated != null) onSaved(R.string.news_edit_title_ok, NewsEvent.NewsEventTypes.UPDATE)
        }
        viewModel.newsCreationError.observe(this) { if (it != null) showErrorBox(getString(R.string.error), getString(R.string.please_try_again)) }
        viewModel.newsUpdateError.observe(this) { if (it != null) showErrorBox(getString(R.string.error), getString(R.string.please_try_again)) }
        viewModel.fileUploadedState.observe(this) { uploaded ->
            if (uploaded != null) {
                // Entries whose id equals the pre-upload id, the Uri string from pickFileLauncher,
                // are removed and the uploaded file goes at the end, so one pick leaves one entry.
                val files = viewModel.attachmentState.value.attachments.filter { it.id != uploaded.idBeforeUpload }
                viewModel.setAttachment(files + uploaded)
            }
        }
        viewModel.fileUploadedError.observe(this) { if (it != null) showErrorBox(getString(R.string.error), getString(R.string.please_try_again)) }
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; each
        // emission rebuilds the tag chips from the tag names.
        lifecycleScope.launch { viewModel.tagsFilterState.collect { showTags() } }
    }

    private fun onSaved(message: Int, event: NewsEvent.NewsEventTypes) {
        // The feed (NewsFeedFragment) reloads and shows its success box on this event
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(NewsEvent().apply { type = event })
        // With the flag cleared, a later opening of this screen reads isMoment as false and sends
        // no moment id.
        prefs.edit().putBoolean("isMoment", false).remove("momentId").apply()
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openPostSelect(type: PostSelectAdapter.PostSelectTypes) {
        // Selections are written before the picker opens so it starts from them; apply writes the
        // in-memory preferences at once and only the disk write is deferred, so the picker reads
        // the new values.
        prefs.edit()
            .putString("selectedHotelsList", gson.toJson(selectedHotels))
            .putString("selectedDepartmentsList", gson.toJson(selectedDepartments))
            .putString("selectedUsersList", gson.toJson(selectedUsers))
            .apply()
        postSelectLauncher.launch(
            Intent(this, NewsPostSelectActivity::class.java).putExtra("type", type)
        )
    }

    private fun openTags() {
        // The sheet reads tags from tagsFlow and reports each tap through the callback; the view
        // model's tag state then changes and the collector in observeViewModel redraws the chips.
        SelectTagsBottomSheetFragment(viewModel.tagsFlow).apply {
            setCallback(object : BottomSheetTagListener {
                override fun onTagSelected(tag: FilterOption) {
                    viewModel.updateTagFilterState(tag)
                }
            })
        }.show(supportFragmentManager, "SelectTagsBottomSheetFragment")
    }

    private fun openSchedule() {
        SelectDateBottomSheetFragment().apply {
            setCallback(object : BottomSheetDateListener {
                override fun onDismissWithDateParameter(date: Calendar) {
                    setSchedule(date.time)
                }
            })
        }.show(supportFragmentManager, "SelectDateBottomSheetFragment")
    }

    private fun setSchedule(date: Date?) {
        schedule = date
        // Day and month are two digits and the hour uses the 24-hour clock, so five past nine in
        // the evening shows as 21:05; a null date shows empty text.
        binding.scheduleText.text = date?.let {
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it)
        }.orEmpty()
        binding.scheduleReset.visibility = if (date == null) View.GONE else View.VISIBLE
    }

    private fun showRecipients() {
        // Chips follow the order of the view model's list, not the order of selection, and a
        // selected id missing from that list shows nothing.
        fillChips(binding.hotelChipGroup, viewModel.hotelsState.value.orEmpty()
            .filter { selectedHotels.contains(it.id) }.map { it.name })
        fillChips(binding.departmentChipGroup, viewModel.departmentsState.value.orEmpty()
            .filter { selectedDepartments.contains(it.id) }.map { it.name })
        // Users without a profile name fall back to their id.
        fillChips(binding.userChipGroup, viewModel.staffState.value.orEmpty()
            .filter { selectedUsers.contains(it.id) }.map { it.profile?.fullNameInitialized ?: it.id.orEmpty() })
        // Hidden on every redraw; sendNews shows it again when no audience is chosen.
        binding.recipientError.visibility = View.GONE
    }

    private fun showTags() {
        fillChips(binding.tagsGroup, viewModel.tagsFilterState.value.map { it.name })
    }

    private fun fillChips(group: ChipGroup, names: List<String>) {
        // Every chip is removed and added again, so no chip from an earlier selection is left
        // behind.
        group.removeAllViews()
        names.forEach { name -> group.addView(Chip(this).apply { text = name }) }
    }

    private fun sendNews() {
        val title = binding.newsTitle.text?.toString().orEmpty()
        val text = binding.newsBody.text?.toString().orEmpty()
        // Both errors are set before any return, so every missing field is marked at once; text
        // made only of spaces counts as blank.
        binding.newsTitleLayout.error = if (title.isBlank()) getString(R.string.error) else null
        binding.newsBodyLayout.error = if (text.isBlank()) getString(R.string.error) else null
        // With allPropertiesCheckbox checked, every loaded hotel id is sent and selectedHotels is
        // ignored; before the hotel list loads, this gives an empty list.
        val hotels = if (binding.allPropertiesCheckbox.isChecked)
            viewModel.hotelsState.value.orEmpty().map { it.id } else selectedHotels
        // Example: no hotels but one selected department passes; all three empty shows
        // recipientError and stops the send.
        val noRecipients = hotels.isEmpty() && selectedDepartments.isEmpty() && selectedUsers.isEmpty()
        binding.recipientError.visibility = if (noRecipients) View.VISIBLE else View.GONE
        if (title.isBlank() || text.isBlank() || noRecipients) return

        val files = viewModel.attachmentState.value.attachments
        if (isEdit()) {
            viewModel.updateNews(
                news?.id, title, text, hotels, selectedDepartments, selectedUsers,
                files, binding.chatCheckbox.isChecked, schedule
            )
        } else {
            // A moment id is sent only while isMoment is set; otherwise it is null.
            val moment = if (prefs.getBoolean("isMoment", false)) prefs.getString("momentId", null) else null
            viewModel.createNews(
                title, text, hotels, selectedDepartments, selectedUsers,
                files, binding.chatCheckbox.isChecked, moment, schedule
            )
        }
    }

    companion object {
        /**
         * Key of the serialized News extra read in onCreate; newInstance with no news puts a null
         * extra, which onCreate reads as no news, so a create form opens.
         */
        const val NEWS_PARAM = "news_param"

        /** The intent for creating news, or for editing [news] when it is given. */
        fun newInstance(activity: Activity, news: News? = null): Intent =
            Intent(activity, CreateNewsActivity::class.java).putExtra(NEWS_PARAM, news)
    }
}
