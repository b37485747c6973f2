package com.calderio.basicres;

/**
 * 构建配置：env_mtd 为接口环境（mock、debug、pre、release、local），与应用的 release 构建一致
 */
public final class BuildConfig {
  public static final String env_mtd = "release";
}
