/*
 * Declares an empty class with no members or behaviour.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.data.repository

class Transformation
