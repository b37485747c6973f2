/*
 * Suspend block needing no arguments that fetches the live course song list. It returns the result
 * unchecked, as a map from string keys to song lists, and ignores the scope.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import com.calderio.live_impl.model.SongBean
import com.calderio.power.http.HttpResult
import kotlinx.coroutines.CoroutineScope

class ClassRoom1v1ViewModelInitRequestSongListReqClosure1x1 :
    suspend (CoroutineScope) -> HttpResult<Map<String, List<SongBean>>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Map<String, List<SongBean>>> =
        WebService.getInstance().getLiveCourseSongList()
}
