{"title":"朋友圈营销入门","imgurl":"http://appmarket.example/img/xueyuan1.png","videourl":"http://appmarket.example/video/index.html?id=lesson1"}qaz;qaz
{"title":"文案写法","imgurl":"http://appmarket.example/img/xueyuan2.png","videourl":"http://appmarket.example/video/index.html?id=lesson2"}qaz;qaz
{"title":"拍照技巧","imgurl":"http://appmarket.example/img/xueyuan1.png","videourl":"http://appmarket.example/video/index.html?id=lesson3"}qaz;qaz
{"title":"客户维护","imgurl":"http://appmarket.example/img/xueyuan2.png","videourl":"http://appmarket.example/video/index.html?id=lesson4"}qaz;qaz
{"title":"短视频拍摄","imgurl":"http://appmarket.example/img/xueyuan1.png","videourl":"http://appmarket.example/video/index.html?id=lesson5"}qaz;qaz
{"title":"社群运营","imgurl":"http://appmarket.example/img/xueyuan2.png","videourl":"http://appmarket.example/video/index.html?id=lesson6"}
