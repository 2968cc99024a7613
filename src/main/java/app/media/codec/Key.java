/*
 * Contract for cache-key objects: they write their identity into a MessageDigest and redeclare
 * equals and hashCode, because keys are also compared and hashed.
 */
package app.media.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 对象的唯一标识
 */
public interface Key {
  Charset CHARSET_UTF8 = Charset.forName("UTF-8");
  /**
   * 更新生成缓存键的MessageDigest
   */
  void updateDigest(MessageDigest digest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
