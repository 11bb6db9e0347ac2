/*
 * Turns GraphQL query and mutation result objects into the app's domain models. Each source object
 * is serialized to JSON with Gson, and that JSON is parsed back as the target class, so data moves
 * only where JSON field names match. Edge lists are unwrapped to their nodes, and nodes that are
 * null are skipped. Priority enum descriptions get their first letter capitalized after parsing.
 * Each call creates its own Gson instance, so no state is shared between calls.
 */
package com.lorsavex.connect.app.core.utils

import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.CRMcreateCheckListMutation
import com.lorsavex.connect.app.graphql.CRMcreateSubTaskMutation
import com.lorsavex.connect.app.graphql.CRMgetTaskByIDQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksCommentsRepliesQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksFiltersQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksQuery
import com.lorsavex.connect.app.graphql.CreateNewsCommentMutation
import com.lorsavex.connect.app.graphql.GetCommentsQuery
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.google.gson.Gson
import java.util.Locale

//********************USERS*******************//
fun convertJavaUserToKotlinUser(user: User): User {
    // The JSON round trip returns a separate User object built from the input's serialized fields,
    // not the same reference.
    val gson = Gson()
    val jsonString = gson.toJson(user)
    val customUser = gson.fromJson(jsonString, User::class.java)
    return customUser
}

/**
 * Same JSON round trip as convertJavaUserToKotlinUser.
 */
fun converJavaUserToKotlinUser(user: User): User {
    val gson = Gson()
    val jsonString = gson.toJson(user)
    val customUser = gson.fromJson(jsonString, User::class.java)
    return customUser
}

fun CreateNewsCommentMutation.Comment.toComment(): Comment {
    val gson = Gson()
    val jsonString = gson.toJson(this)
    // Only mutation fields whose JSON names match Comment's fields carry over.
    val customComment = gson.fromJson(jsonString, Comment::class.java)

    return customComment
}

//********************USERS*******************//

//********************FILTERS*******************//
fun converToCustomBoard(news:CRMgetTasksFiltersQuery.Node):Board{
    val gson = Gson()
    val jsonString = gson.toJson(news)
    val customEvent = gson.fromJson(jsonString, Board::class.java)
    return customEvent
}

/**
 * Edges whose node() is null are dropped, so the result can be shorter than the input. For
 * example, three edges with one null node give two boards.
 */
fun convertToCustomBoards(values: List<CRMgetTasksFiltersQuery.Edge>):List<Board>{
    val customBoards = mutableListOf<Board>()
    values.forEach { item->
        item.node()?.let { node->
            val newsCustom = converToCustomBoard(node)
            customBoards.add(newsCustom)
        }

    }
    return customBoards
}

/**
 * The whole list becomes one JSON array that is parsed as Array<Board>. An empty list gives "[]"
 * and so an empty result. The spread copies the array into a read-only list.
 */
fun convertToCustomLists(values: List<CRMgetTasksFiltersQuery.ListFilter>):List<Board>{
    val gson = Gson()
    val jsonString = gson.toJson(values)
    val customLists = gson.fromJson(jsonString, Array<Board>::class.java)
    return listOf(*customLists)
}

/**
 * Same array round trip as convertToCustomLists, with User as the target.
 */
fun convertToCustomUsers(values: List<CRMgetTasksFiltersQuery.Node1>):List<User>{
    val gson = Gson()
    val jsonString = gson.toJson(values)
    val customUsers = gson.fromJson(jsonString, Array<User>::class.java)
    return listOf(*customUsers)
}

/**
 * Tags are parsed into Board objects, so only tag fields whose names match Board's fields are
 * kept.
 */
fun convertToCustomTags(values: List<CRMgetTasksFiltersQuery.Tag>):List<Board>{
    val gson = Gson()
    val jsonString = gson.toJson(values)
    val customTags = gson.fromJson(jsonString, Array<Board>::class.java)
    return listOf(*customTags)
}

fun convertToCustomPriority(values: List<CRMgetTasksFiltersQuery.EnumValue>):List<EnumStructure>{
    val gson = Gson()
    val jsonString = gson.toJson(values)
    val customEnumStructure = gson.fromJson(jsonString, Array<EnumStructure>::class.java)
    val result = listOf(*customEnumStructure)
    // This changes the parsed objects in place after the array round trip.
    result.forEach {
        // A null description stays null and an empty one stays empty. For example, "high" becomes
        // "High", and "High" is left unchanged.
        it.description = it.description?.let { name ->
            if (name.isNotEmpty())
                name.replaceFirstChar {
                    // titlecase uses the device's default locale, so the result can differ by
                    // locale.
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
            else
                name
        }
    }
    return result
}
//********************FILTERS*******************//


//********************COMMENTS*******************//
fun convertToCustomComment(comments:List<GetCommentsQuery.Node>):List<Comment>{
    // Builds the comment list from GetCommentsQuery nodes through one JSON array.
    val gson = Gson()
    val jsonString = gson.toJson(comments)
    val customComments = gson.fromJson(jsonString, Array<Comment>::class.java)
    return listOf(*customComments)
}

/**
 * Same as convertToCustomComment, but the source is the replies query's nodes.
 */
fun converToCustomComment(comments:List<CRMgetTasksCommentsRepliesQuery.Node>):List<Comment>{
    val gson = Gson()
    val jsonString = gson.toJson(comments)
    val customComments = gson.fromJson(jsonString, Array<Comment>::class.java)
    return listOf(*customComments)
}
//********************COMMENTS*******************//

//********************TASKS*******************//
fun converToCustomTaskByID(value:CRMgetTaskByIDQuery.Task):Task{
    // Only task fields whose JSON names match Task's fields are copied.
    val gson = Gson()
    val jsonString = gson.toJson(value)
    val customEvent = gson.fromJson(jsonString, Task::class.java)
    return customEvent
}

fun converToCustomTask(value:CRMgetTasksQuery.Node):Task{
    val gson = Gson()
    val jsonString = gson.toJson(value)
    val customEvent = gson.fromJson(jsonString, Task::class.java)
    return customEvent
}

/**
 * Edges with a null node() are skipped, as in convertToCustomBoards.
 */
fun convertToCustomTasks(values: List<CRMgetTasksQuery.Edge>):List<Task>{
    val customTasks = mutableListOf<Task>()
    values.forEach { item->
        item.node()?.let { node->
            val customTask = converToCustomTask(node)
            customTasks.add(customTask)
        }

    }
    return customTasks
}
//********************TASKS*******************//

//********************CHECKLIST*******************//
fun converToCustomChecklist(checklist:CRMcreateCheckListMutation.Checklist):CheckList{
    val gson = Gson()
    val jsonString = gson.toJson(checklist)
    // The parsed checklist is returned directly, with no post-processing.
    return  gson.fromJson(jsonString, CheckList::class.java)
}
//********************CHECKLIST*******************//

//********************SUBTASK*******************//
fun converToCustomSubTask(subTask:CRMcreateSubTaskMutation.Subtask):SubTask{
    val gson = Gson()
    val jsonString = gson.toJson(subTask)
    // The parsed subtask is returned directly, using the same round trip as the checklist.
    return  gson.fromJson(jsonString, SubTask::class.java)
}
//********************SUBTASK*******************//
