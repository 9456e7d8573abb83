/*
 * Sets the auto-white-balance metering area for a capture session. When a main area is given and
 * the camera supports at least one AWB region, it puts that single rectangle into the session's
 * request builder and sends one capture. It then calls stopAfter with Integer.MAX_VALUE.
 */
package camera.awb;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import logging.Logger;
import session.CaptureSession;

public class AwbMeteringController
    extends MeteringAction
{
    public static final Logger LOG = Logger.create( AwbMeteringController.class.getSimpleName() );


    public AwbMeteringController()
    {
        super( true );
    }


    @Override public void onStarted( final CaptureSession session,
                                     final MeteringRectangle mainArea )
    {
        LOG.debug( "onStarted:", "with area:", mainArea );

        // A count of zero or below means the camera takes no AWB regions, so the request is left
        // unchanged and no capture is sent.
        final int maxRegionCount = readCharacteristic( CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0 );
        if ( mainArea != null && maxRegionCount > 0 )
        {
            session.getBuilder( this ).set( CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[] { mainArea } );
            session.capture( this );
        }

        // Runs whether or not a capture was sent.
        stopAfter( Integer.MAX_VALUE );
    }
}
