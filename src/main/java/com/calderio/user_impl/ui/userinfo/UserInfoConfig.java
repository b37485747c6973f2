package com.calderio.user_impl.ui.userinfo;

import com.calderio.user_impl.models.PtAuditInfo;

import java.io.File;

public class UserInfoConfig {
    public PtAuditInfo ptAuditInfo;
    public File newAvatarFile;
}
