package com.calderio.user_impl.ui.modify_personal;

import com.calderio.user_impl.models.PtAuditInfo;

public class ModifyPersonalConfig {
    public PtAuditInfo.PersonalBean personalBean;
    public boolean isModify;
}
