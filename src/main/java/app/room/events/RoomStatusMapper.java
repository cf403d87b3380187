/*
 * Maps a raw status code to another small integer through a fixed table: 73, 74, 75, 76 and 77
 * give 3, 2, 1, 5 and 6, and any other input, such as 0 or 78, gives 0.
 */
package app.room.events;

public final class RoomStatusMapper {
    public static int mapStatus(final int status) {
        int result;
        switch (status) {
            case 73: {
                result = 3;
                break;
            }
            case 75: {
                result = 1;
                break;
            }
            case 74: {
                result = 2;
                break;
            }
            case 76: {
                result = 5;
                break;
            }
            case 77: {
                result = 6;
                break;
            }
            default: {
                result = 0;
                break;
            }
        }
        return result;
    }
}
