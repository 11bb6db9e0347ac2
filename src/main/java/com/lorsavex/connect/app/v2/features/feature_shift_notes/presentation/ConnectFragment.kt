package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding fragments that have no view model of their own: onCreateView inflates
 * the binding that the subclass names in inflateBinding and returns its root.
 */
abstract class ConnectFragment<Binding : ViewBinding> : Fragment() {

    protected var binding: Binding? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
