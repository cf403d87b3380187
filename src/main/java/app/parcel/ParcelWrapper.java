/*
 * Reads and writes versioned fields in an Android Parcel, framing each field with a size int
 * followed by a field id int. When writing, setOutputField is called before each field: it
 * back-patches the previous field's size through closeField and reserves a new header. When
 * reading, readField scans headers forward from startPosition until the wanted id turns up. Nested
 * wrappers share the parcel and the reflection caches but get their own bounds and a deeper
 * indent.
 */
package app.parcel;

import app.collection.ReflectionCache;

import app.text.IndentUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.RestrictTo;

import java.lang.reflect.Method;

/**
 * A {@link VersionedParcel} implementation that reads from and writes to an Android {@link Parcel}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ParcelWrapper extends VersionedParcel {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;

    // Used for reading contents
    public int nextPosition; // Where the next field is to be found
    /**
     * Holds the id from the last header read and starts at -1, so no real id matches before the
     * first header is read.
     */
    public int nextFieldId;

    // For writing contents.
    public final SparseIntArray positions;
    /**
     * Set to -1 before the first setOutputField, and while it is -1 closeField has nothing to
     * patch.
     */
    public int currentFieldId;

    public ParcelWrapper(Parcel p) {
        this(
                p,
                p.dataPosition(),
                p.dataSize(),
                "",
                new ReflectionCache<String, Method>(),
                new ReflectionCache<String, Method>(),
                new ReflectionCache<String, Class>());
    }

    public ParcelWrapper(Parcel parcel, int start, int end, String prefix,
                          ReflectionCache<String, Method> readCache,
                          ReflectionCache<String, Method> writeCache,
                          ReflectionCache<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        positions = new SparseIntArray();
        currentFieldId = -1;
        nextFieldId = -1;

        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.nextPosition = startPosition;
        this.indent = prefix;
    }

    @Override
    public ParcelWrapper createNested() {
        // If no header has been read yet, the nested view runs to this wrapper's end; otherwise it
        // stops where the current field ends.
        int subFieldEnd = (nextPosition == startPosition) ? endPosition : nextPosition;
        return new ParcelWrapper(parcel, parcel.dataPosition(), subFieldEnd,
                IndentUtils.nextIndent(new StringBuilder(), indent, "  "), mReadCache, mWriteCache,
                mClassCache);
    }

    @Override
    public boolean readField(int fieldId) {
        // The stored size counts from the header start, so adding it moves to the next header. For
        // example, a header at 100 with size 20 puts the next one at 120.
        while (nextPosition < endPosition) {
            if (nextFieldId == fieldId) {
                return true;
            } else if (String.valueOf(nextFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // The next field isn't the field we're after - skip to the end and read the next
                // header.
                parcel.setDataPosition(nextPosition);
                int size = parcel.readInt();
                nextFieldId = parcel.readInt();
                nextPosition += size;
            }
        }
        return nextFieldId == fieldId;
    }

    public void closeField() {
        if (currentFieldId >= 0) {
            // Rewinds to the open field's reserved size slot and writes its length including the
            // 8-byte header. For example, a start of 40 and an end of 72 writes 32.
            int position = positions.get(currentFieldId);
            int value = parcel.dataPosition();
            parcel.setDataPosition(position);
            parcel.writeInt(value - position); // Record how far away from the end of the field we were.
            parcel.setDataPosition(value);
        }
    }

    @Override
    public void setOutputField(int fieldId) {
        // The previous field's length is only known once the next field begins, so it is closed
        // first. The 0 below is a placeholder that closeField overwrites.
        closeField();
        currentFieldId = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        writeInt(0);
        writeInt(currentFieldId);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            // A length of -1 marks null, and readByteArray turns any negative length back into
            // null.
            parcel.writeInt(-1);
        }
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWrapper.class.getClassLoader());
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }
}
