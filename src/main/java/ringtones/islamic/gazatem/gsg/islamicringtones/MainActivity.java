/*
 * Shows a plain ListView of sound names as the launcher screen. Tapping a row opens MainMuzic and
 * passes both parallel arrays plus the tapped position as intent extras.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends AppCompatActivity {
    /**
     * soundId and soundnamen are parallel arrays: index i of one goes with index i of the other,
     * and the row position sent as "pos" indexes both.
     */
    public int [] soundId = {R.raw.a1, R.raw.a2};
    public String [] soundnamen = {"Tone 1", "Tone 2"};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, soundnamen));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener ignores the view argument and uses only position, so the row index
                // must match the array index.
                startActivity(new Intent(MainActivity.this, MainMuzic.class).putExtra("numbers", soundId)
                        .putExtra("soundnamen", soundnamen).putExtra("pos", position));
            }
        });
        setContentView(list);
    }
}
