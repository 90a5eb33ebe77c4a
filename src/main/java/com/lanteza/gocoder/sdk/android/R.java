package com.lanteza.gocoder.sdk.android;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int defaultCamera = 2130968717;
		public static final int frameSizePreset = 2130968755;
		public static final int scaleMode = 2130968963;
	}

	public static final class id {
		private id() {
		}

		public static final int back = 2131296381;
		public static final int center = 2131296422;
		public static final int crop = 2131296493;
		public static final int fill = 2131296565;
		public static final int frameSize1280x720 = 2131296581;
		public static final int frameSize1920x1080 = 2131296582;
		public static final int frameSize320x240 = 2131296583;
		public static final int frameSize3840x2160 = 2131296584;
		public static final int frameSize640x480 = 2131296585;
		public static final int frameSize960x540 = 2131296586;
		public static final int front = 2131296587;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] WZCameraView = {
				2130968717, 2130968755, 2130968963
		};
		public static final int WZCameraView_defaultCamera = 0;
		public static final int WZCameraView_frameSizePreset = 1;
		public static final int WZCameraView_scaleMode = 2;
	}
}
