/*
 * Shows a bottom sheet where the user searches a paginated list of colleagues and picks them, and
 * each tapped user is passed to a callback the caller supplies. openUserPicker builds the fragment
 * from preselected ids and user objects, then shows it. When the view is created, the fragment
 * seeds a ColleaguesViewModel with those selections. Typing in the search field sends the text to
 * the view model, and colleaguesState drives the progress bar and the hidden RecyclerView adapter.
 * A Compose list shows the users with selected ones first and asks for the next page near the end.
 * The callbacks live only in constructor arguments, so a restored sheet has none and closes.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet

import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.gone
import com.lorsavex.connect.app.databinding.UserPickerBottomSheetBinding
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkUserItem
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.viewmodel.ColleaguesViewModel
import dagger.hilt.android.AndroidEntryPoint

fun openUserPicker(
    fm: FragmentManager,
    selectedUsers: List<String> = emptyList(),
    selectedUsersObject: List<User>? = emptyList(),
    closeAfterSelection: Boolean = false,
    filterSelf: Boolean? = false,
    onUserSelected: (User) -> Unit,
): BottomSheetDialogFragment {

    // selectedUsersObject is forced non-null here, so passing null throws before the sheet is
    // built or shown.
    return UserPickerBottomSheetFragment(
        selectedUsers,
        selectedUsersObject!!,
        closeAfterSelection,
        filterSelf,
        onUserSelected

    ).also {
        // The tag matches the TAG constant, so callers can look the sheet up with
        // findFragmentByTag(TAG).
        it.show(fm, "UserPickerBottomSheetFragment")
    }
}

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class UserPickerBottomSheetFragment(
    val selectedUsers: List<String> = emptyList(),
    val selectedUsersObject: List<User> = emptyList(),
    val closeAfterSelection: Boolean = false,
    val filterSelf: Boolean? = false,
    val onUserSelected: ((user: User) -> Unit)? = null,
) : Hilt_UserPickerBottomSheetFragment() {

    companion object {
        const val TAG = "UserPickerBottomSheetFragment"
    }

    private var _binding: UserPickerBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    internal val binding: UserPickerBottomSheetBinding get() = _binding!!
    /**
     * Assigned in onCreateView; the click lambdas below read it, so they depend on the view having
     * been created first.
     */
    lateinit var viewModel: ColleaguesViewModel

    /**
     * Each click records the selection in the view model, notifies the caller and dismisses the
     * sheet when closeAfterSelection is set.
     */
    private val usersAdapter = UsersAdapter(
        onItemClicked = { user ->
            viewModel.updateUserSelection(user)
            onUserSelected?.invoke(user)
            if (closeAfterSelection) dismiss()
        }
    )

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog built there uses it.
        setStyle(
            STYLE_NO_FRAME,
            R.style.TransparentBottomSheetDialog)
        isCancelable = true
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views that are already destroyed.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet the system restores has lost the caller's callback, so it closes at once.
        if (savedInstanceState != null && onUserSelected == null) dismiss()
        // The view model is scoped to the fragment, so it outlives view recreation. The calls
        // below re-seed it from the constructor lists each time a view is created.
        viewModel = ViewModelProvider(this)[ColleaguesViewModel::class.java]
        viewModel.setSelectedColleagues(selectedUsers)
        viewModel.setSelectedIntoList(selectedUsersObject)
        _binding = UserPickerBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is sent on every keystroke, not just the changed range.
                viewModel.searchUsers(binding.editText.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.usersList.setUsersListAdapter(adapter = usersAdapter)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.colleaguesState.observe(viewLifecycleOwner) { colleaguesState ->
            binding.progressBar.setVisibility(
                if (colleaguesState.loading)
                    View.VISIBLE
                else
                    View.GONE
            )
            usersAdapter.submitList(colleaguesState.getUpdatedColleagues())
        }

        binding.usersList.mBinding?.usersList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The cast assumes the legacy list uses a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemsCount = layoutManager.itemCount
                // With 30 items, paging starts once position 25 is visible. The check runs on
                // every scroll state change, so loadUsers can be called several times while the
                // user stays in that zone.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Check if we're approaching the end of the list
                if (lastVisibleItemPosition >= totalItemsCount - 5) {
                    viewModel.loadUsers(
                        query = binding.editText.text.toString()
                    )
                }
            }
        })

        // Runs after the seeding in onCreateView, so the id selection is applied a second time.
        viewModel.setSelectedUsers(selectedUsers)

        // The legacy list is hidden; the Compose list below is shown instead
        gone(binding.usersList)
        binding.usersListCompose.setContent {
            LorsavexTheme {
                // A null filterSelf throws here. The state value is read once when composed.
                // sortedBy { !it.selected } puts selected users first because false sorts before
                // true. The sort is stable, so [A, B(selected), C] becomes [B, A, C].
                val filteredList = if (filterSelf!!)
                    viewModel.colleaguesState.value!!.users
                        .filter { it.id != UserSession.currentUser.id }
                        .sortedBy { !it.selected }
                else
                    viewModel.colleaguesState.value!!.users
                        .sortedBy { !it.selected }
                // The list scrolls with the sheet as its nested scrolling child (a Compose list in a View sheet).
                AlkPaginatedList(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    items = filteredList,
                    hasNextPage = viewModel.hasMoreResults,
                    isLoadingFromState = false,
                    onReachEndOfList = {
                        viewModel.loadUsers(binding.editText.text.toString())
                    },
                    onItemTap = {
                        viewModel.updateUserSelected(it)
                        viewModel.updateUserSelection(it)
                        onUserSelected?.invoke(it)
                        if (closeAfterSelection) dismiss()
                    },
                    itemContent = {
                        AlkUserItem(
                            user = it,
                            onItemTap = {
                                viewModel.updateUserSelected(it)
                                viewModel.updateUserSelection(it)
                                onUserSelected?.invoke(it)
                                if (closeAfterSelection) dismiss()
                            }
                        )
                    }
                )
            }
        }
    }
}
