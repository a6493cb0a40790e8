package com.dalbevia.scanner;

import java.util.List;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * 预览尺寸的选择
 */
@SuppressWarnings("deprecation")
public class CameraUtil {

	/**
	 * 在与目标宽高比相同的尺寸中选最接近目标的一个；没有时返回null
	 */
	public static Camera.Size getSizeByCompare(Point target, List<Camera.Size> sizes) {
		if (sizes == null) {
			return null;
		}
		float ratio = (float) target.x / target.y;
		Camera.Size best = null;
		int bestDiff = Integer.MAX_VALUE;
		for (Camera.Size size : sizes) {
			if (Math.abs((float) size.width / size.height - ratio) > 0.05f) {
				continue;
			}
			int diff = Math.abs(size.width - target.x) + Math.abs(size.height - target.y);
			if (diff < bestDiff) {
				bestDiff = diff;
				best = size;
			}
		}
		return best;
	}
}
