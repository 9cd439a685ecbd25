/*
 * Holds the three text views of one row, looked up once when the holder is built, so the adapter's
 * binding does not search the layout on every bind.
 */
package com.tellelin.eduplus.view.knowledgelist;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

public class KnowledgeListViewHolder extends BaseViewHolder {
    TextView kpname,count,zwcd;

    public TextView getKpname() {
        return kpname;
    }

    public void setKpname(TextView kpname) {
        this.kpname = kpname;
    }

    public TextView getZwcd() {
        return zwcd;
    }

    public void setZwcd(TextView zwcd) {
        this.zwcd = zwcd;
    }

    public TextView getCount() {
        return count;
    }
    public void setCount(TextView count) {
        this.count = count;
    }

    public KnowledgeListViewHolder(View itemView){
        super(itemView);

        // id_num1 holds the name, id_num2 the count and id_num3 the zwcd value; the adapter also
        // recolours these same ids.
        kpname=itemView.findViewById(R.id.id_num1);
        count=itemView.findViewById(R.id.id_num2);
        zwcd=itemView.findViewById(R.id.id_num3);

    }
}
