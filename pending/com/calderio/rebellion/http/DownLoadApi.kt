package com.calderio.rebellion.http

import unnamed.f62
import unnamed.fl1
import unnamed.if_
import unnamed.it1
import unnamed.n31
import unnamed.ua0

interface DownLoadApi {
    @it1
    @ua0
    fun downloadFile(@f62 fileUrl: String): if_<fl1>

    @it1
    @ua0
    fun downloadFlies(@f62 fileUrl: String): n31<fl1>
}
