package app.media.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Resource Decoder 解码资源
 */
public interface ResourceDecoder {
  /**
   * 根据提供的数据确定解码器是否可以处理给定的资源的解码。
   *
   * @param source  要解码的数据
   * @param options 本次解码旨在使用的选项
   * @return true 如果这个解码器可以被用来解码这些数据，false 否则.
   */
  boolean handles(Object source, Options options) throws IOException;

  /**
   * 解码源数据并返回用于在屏幕上显示的相关解码资源。
   *
   * @param source  要解码的数据。
   * @param width   理想宽度的资源的像素。
   * @param height  理想高度的资源的像素。
   * @param options 本次解码旨在使用的选项
   * @return 代表解码源数据的 Resource
   * @throws IOException 如果无法读取数据
   */
  Resource decode(Object source, int width, int height, Options options)
      throws IOException;
}
